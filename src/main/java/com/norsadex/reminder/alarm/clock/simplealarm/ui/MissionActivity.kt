/*
 * Lets the user pick one alarm mission (Math, Shake or Default) and then moves on to
 * LoadingActivity. Tapping a mission button calls background, which highlights that button,
 * un-highlights the previous one, records the style in the companion field saveStyleOff and
 * reveals the Next button. A multiple-permission launcher is registered at construction; its
 * callback checks phone-state and media or storage permissions by API level and uses check and
 * count to decide between showing a settings dialog and calling requestGallery again. The window
 * is kept in sticky immersive full screen whenever it has focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMissitionBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class MissionActivity : BaseActivity() {

    private lateinit var binding: ActivityMissitionBinding

    /**
     * Built by dialogPermission; while it is still null, every safe call on it in the permission
     * callback does nothing.
     */
    private var alertDialog: AlertDialog?=null
    var check = false
    var checkPer = false
    /**
     * Counts failed permission results; the callback shows the settings dialog only once check is
     * true and count has reached 2.
     */
    var count  = 0

    var count2  = 0
    var check2 = false

    /**
     * The mission button currently highlighted, or null before the first tap.
     */
    private var rootOldView:View?=null

    private val readMediaPermission = android.Manifest.permission.READ_MEDIA_VIDEO

    private val readMediaPermission2 = android.Manifest.permission.READ_MEDIA_IMAGES

    private val readMediaPermission3 = android.Manifest.permission.READ_MEDIA_AUDIO

    private val readMediaPermission4 = android.Manifest.permission.READ_EXTERNAL_STORAGE

    private val readMediaPermission5 = android.Manifest.permission.WRITE_EXTERNAL_STORAGE

    private val raedPhoneState = android.Manifest.permission.READ_PHONE_STATE

    private lateinit var permissionsResult: ActivityResultLauncher<Array<String>>


    /**
     * Builds, but does not show, a dialog whose positive button dismisses it and opens this app's
     * page in system settings, where denied permissions can still be granted after the runtime
     * prompt stops appearing.
     */
    private fun dialogPermission() {

        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        alertDialog = builder.create()
        alertDialog?.setTitle(getString(R.string.Grant_Permission))
        alertDialog?.setMessage(getString(R.string.Please_grant_all_permissions))
        alertDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.Go_to_setting)
        ) { dialog, which ->
            alertDialog?.dismiss()
            // The package Uri selects this app's details screen rather than the general settings
            // list.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            intent.data = uri
            startActivity(intent)
        }


    }




    /**
     * Registers in the initializer because the Activity Result API requires registration before
     * the activity reaches STARTED; inside the lambdas, this is the activity.
     */
    init {
        permissionsResult = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // The inner it is each map entry, so this is true only when every requested permission
            // came back granted.
            if (it.entries.all { it.value })
            {
                // API 33 and later use granular READ_MEDIA_* permissions; older versions fall back
                // to the external storage pair.
                if(Build.VERSION.SDK_INT >= 33) {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            raedPhoneState
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            readMediaPermission
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            readMediaPermission2
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            readMediaPermission3
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        // Everything needed for this API level is held.
                        checkPer = true

                    } else {
                        checkPer = false
                        // Example: starting at count 0, the first two failures raise count to 1
                        // and then 2, each retrying requestGallery; a third failure shows the
                        // dialog, but only if check is true, and otherwise retrying continues.
                        if(check == true && count >= 2)
                        {
                            // The listener runs when the dialog appears, since getButton returns
                            // the button only after the dialog has been created.
                            alertDialog?.setOnShowListener { dialog ->
                                alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black))
                            }
                            alertDialog?.show()
                        }
                        else{
                            count ++
                            requestGallery()
                        }
                    }

                } else
                {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            raedPhoneState
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            readMediaPermission4
                        ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                            this,
                            readMediaPermission5
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        checkPer = true

                    } else {
                        checkPer = false
                        if(check == true && count >= 2)
                        {
                            alertDialog?.setOnShowListener { dialog ->
                                alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black))
                            }
                            alertDialog?.show()
                        }
                        else{
                            count ++
                            requestGallery()
                        }
                    }
                }

            } else{
                // Reached when the user denied at least one permission in the prompt; the same
                // retry-or-dialog rule as above applies.
                if(check == true && count >= 2)
                {
                    alertDialog?.setOnShowListener { dialog ->
                        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black))
                    }
                    alertDialog?.show()
                }
                else{
                    count ++
                    requestGallery()
                }
            }

        }

    }

    private fun requestGallery() {
    }

    /**
     * Accepts a nullable Window and applies the flags to its decor view only if a window exists.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    private fun loadAdsBanner() {
    }

    /**
     * The LAYOUT_* flags lay content out behind the system bars, and IMMERSIVE_STICKY lets a swipe
     * reveal the bars briefly before they hide again.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //hide navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Re-tapping the already selected button returns early, so it is not re-logged as a new choice
     * here and keeps its highlight.
     */
    fun background(view: View,style: String){
        if(view == rootOldView) return

        // Stored in the companion object, so the chosen style stays readable from other classes
        // after this activity finishes.
        saveStyleOff = style

        view.setBackgroundResource(R.drawable.ic_br_sound_2)
        // On the first tap rootOldView is null and only the new view gets the selected background.
        rootOldView?.setBackgroundResource(R.drawable.ic_br_sound_1)
        binding.tvNext.visibility = View.VISIBLE
        rootOldView = view
    }

    /**
     * Re-applies immersive mode each time the window regains focus, so the bars hide again after
     * another window or dialog has taken focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }


    companion object{
        /**
         * Process-wide selection that starts as "Default" until the user picks a mission.
         */
        var saveStyleOff: String ="Default"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        SystemUtil.setLocale(baseContext)

        binding = ActivityMissitionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //LOG EVENT first_set_mission_view
        LogEventManager.logEvent(this, "first_set_mission_view")
        binding.btnRoot1.setOnClickListener {
            background(binding.btnRoot1, "Math")
            //LOG_EVENT first_set_mission_selected
            LogEventManager.logEvent(this, "first_set_mission_selected", "mission_type", "Math")
        }
        binding.btnRoot2.setOnClickListener {
            background(binding.btnRoot2, "Shake")
            LogEventManager.logEvent(this, "first_set_mission_selected", "mission_type", "Shake")
        }
        binding.btnRoot3.setOnClickListener {
            background(binding.btnRoot3, "Default")
            LogEventManager.logEvent(this, "first_set_mission_selected", "mission_type", "Default")
        }

        // finish removes this screen, so pressing back from LoadingActivity does not return to
        // mission selection.
        binding.tvNext.setOnClickListener {
            startActivity(Intent(this, LoadingActivity::class.java))
            finish()
        }


    }
}
