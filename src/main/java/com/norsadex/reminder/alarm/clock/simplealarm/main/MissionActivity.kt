/*
 * Lets the user pick one of three alarm missions (Math, Shake or Default) by tapping cards,
 * highlights the chosen card, stores its name in the shared companion field saveStyleOff and logs
 * each choice as an analytics event. Tapping Next opens LoadingActivity and closes this screen. A
 * banner ad is loaded when the network is available, and full-screen immersive flags are reapplied
 * whenever the window regains focus. A multi-permission result callback checks a version-specific
 * permission set and, depending on count and check, either calls requestGallery again or shows the
 * dialog built by dialogPermission.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.content.DialogInterface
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
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMissitionBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.manager.banner.BannerManager

class MissionActivity : BaseActivity() {
    private lateinit var binding: ActivityMissitionBinding
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null
    var bannerManager : BannerManager? = null
    /**
     * Incremented each time a permission result leads to a retry; once it reaches 2 while check is
     * true, the settings dialog is shown instead.
     */
    var count = 0
    var check = false
    var check2 = false
    var count2 = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only hides the navigation bar here; the fuller flag set is applied in
        // onWindowFocusChanged once the window has focus.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        SystemUtil.setLocale(baseContext)
        binding = ActivityMissitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because loadAdsBanner places the banner into
        // binding.linBanner.
        loadAdsBanner()

        LogEventManager.logEvent(this, "first_set_mission_view")
        // Each card passes itself and its mission name to background, which moves the highlight
        // and records the name; the event is logged on every tap, even a repeat tap on the same
        // card.
        binding.btnRoot1.setOnClickListener {
            background(binding.btnRoot1, "Math")
            LogEventManager.logEvent(this, "first_set_mission_selected","mission_type","Math")
        }
        binding.btnRoot2.setOnClickListener {
            background(binding.btnRoot2, "Shake")
            LogEventManager.logEvent(this, "first_set_mission_selected", "mission_type","Shake")
        }
        binding.btnRoot3.setOnClickListener {
            background(binding.btnRoot3, "Default")
            LogEventManager.logEvent(this, "first_set_mission_selected", "mission_type","Default")
        }
        // finish() removes this screen from the back stack, so pressing back in LoadingActivity
        // does not return here.
        binding.tvNext.setOnClickListener {
            val intent = Intent(this, LoadingActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    /**
     * True when the last permission result found every permission in the version-specific set
     * granted.
     */
    var checkPer= false
    /**
     * The three READ_MEDIA permissions plus READ_PHONE_STATE form the set checked on Android 13
     * and above; the two storage permissions plus READ_PHONE_STATE form the set checked below it.
     */
    private val readMediaPermission = android.Manifest.permission.READ_MEDIA_VIDEO
    private val readMediaPermission2 = android.Manifest.permission.READ_MEDIA_IMAGES
    private val readMediaPermission3 = android.Manifest.permission.READ_MEDIA_AUDIO
    private val readMediaPermission4 = android.Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5 = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val raedPhoneState = android.Manifest.permission.READ_PHONE_STATE

    /**
     * Registered in a property initializer so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val permissionsResult: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val allPermissionsGranted = permissions.entries.all { it.value }
        // The result map covers only the permissions that were requested, so this branch checks
        // the full version-specific set directly with checkSelfPermission.
        if (allPermissionsGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+ permission check
                if (ContextCompat.checkSelfPermission(
                        this,
                        raedPhoneState
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission2
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission3
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkPer = true
                } else {
                    checkPer = false
                    // Example with check true and count starting at 0: the first failure sets
                    // count to 1 and retries, the second sets it to 2 and retries, and the third
                    // shows the dialog. alertDialog stays null until dialogPermission runs, and
                    // the safe calls then do nothing.
                    if (check && count >= 2) {
                        // The listener is attached before show because the positive button only
                        // exists once the dialog is shown, and it recolours that button to black.
                        alertDialog?.setOnShowListener { dialog ->
                            val button = alertDialog?.getButton(
                                DialogInterface.BUTTON_POSITIVE
                            )
                            button?.setTextColor(resources.getColor(R.color.black))
                        }
                        alertDialog?.show()
                    } else {
                        count++
                        requestGallery()
                    }
                }
            } else {
                // For Android versions below 13
                if (ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission5
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission4
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        raedPhoneState
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkPer = true
                } else {
                    checkPer = false
                    if (check && count >= 2) {
                        alertDialog?.setOnShowListener { dialog ->
                            val button = alertDialog?.getButton(
                                DialogInterface.BUTTON_POSITIVE
                            )
                            button?.setTextColor(resources.getColor(R.color.black))
                        }
                        alertDialog?.show()
                    } else {
                        count++
                        requestGallery()
                    }
                }
            }
        } else {
            // A denial in the request itself follows the same retry-or-dialog rule as a missing
            // permission above.
            if (check && count >= 2) {
                alertDialog?.setOnShowListener { dialog ->
                    val button = alertDialog?.getButton(
                        DialogInterface.BUTTON_POSITIVE
                    )
                    button?.setTextColor(resources.getColor(R.color.black))
                }
                alertDialog?.show()
            } else {
                count++
                requestGallery()
            }
        }
    }

    private fun requestGallery() {
    }

    /**
     * Builds the dialog and stores it in alertDialog, so that the permission callback can show the
     * same instance later.
     */
    private fun dialogPermission() {
        // Set up the alert dialog
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this,R.style.AlertDialogCustom)
        alertDialog = builder.create()

        // Set up the title
        alertDialog?.setTitle(getString(R.string.Grant_Permission))

        // Set up the message
        alertDialog?.setMessage(getString( R.string.Please_grant_all_permissions))

        // Set up the "OK" button
        val okDialog = getString( R.string.Go_to_setting)
        alertDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE, okDialog
        ) { dialog: DialogInterface?, which: Int ->
            AppOpenManager.getInstance().disableAppResumeWithActivity(MissionActivity::class.java)
            alertDialog?.dismiss()
            bannerManager?.setReloadAds()
            // Opens this app's details page in system Settings, addressed by a package URI built
            // from the application's package name.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", getApplicationContext().packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }
    }
    private fun loadAdsBanner() {
        // With no network, the view with id banner is hidden instead of loading an ad, and
        // bannerManager stays null.
        if (ConstantNetWork.isNetworkAvailable(this)) {
            bannerManager = adsManager.loadBanner(
                this, this, binding.linBanner
            )

        }else{
            findViewById<View>(R.id.banner).visibility = View.GONE
        }


    }

    /**
     * The card that is currently highlighted; null before the first selection.
     */
    private var rootOldView: View? = null

    /**
     * Delegates to the View overload and does nothing if the window or its decor view is null.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let { decorView ->
            fullScreenImmersive(decorView)
        }
    }

    fun background(view: View, style: String) {
        // Without this check, tapping the selected card again would set its highlight and then,
        // through rootOldView, reset that same view to the unselected background.
        if (view == rootOldView ) {
            return
        }
        // Kept in the companion object, so the chosen name outlives this activity instance and can
        // be read as MissionActivity.saveStyleOff.
        saveStyleOff = style
        view.setBackgroundResource(R.drawable.ic_br_sound_2)
        rootOldView?.setBackgroundResource(R.drawable.ic_br_sound_1)
        binding.tvNext.visibility = View.VISIBLE
        rootOldView = view
    }



    override fun onResume() {
        super.onResume()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs every time the window gains focus, for example after a dialog closes or the user
        // returns from Settings, and reapplies the immersive flags.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(view: View) {
        // The two LAYOUT flags let content lay out as if the bars were hidden, so the layout does
        // not shift when the bars appear or disappear.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        view.systemUiVisibility = uiOptions
    }

    companion object {
        /**
         * Starts as "Default", the same name the third card passes, so a value is present before
         * any card is tapped.
         */
        var saveStyleOff = "Default"
    }
}
