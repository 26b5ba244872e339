/*
 * Runs a setup screen with two switches, one for media or storage access and one for phone state.
 * Tapping a card launches the matching runtime permission request through a launcher registered at
 * construction. The result callbacks set the switch and restore the ad frame. From the second tap
 * on a card, a denial shows a shared dialog that links to the app's settings page. onResume
 * re-reads the grants so the switches match after the user returns from settings, and the start
 * button updates a counter, marks the intro as seen, and moves to SetTimeActivity.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityPermissionBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.CheckInternet
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Covers the deprecated APIs used below: onBackPressed, systemUiVisibility flags and
 * resources.getColor(int).
 */
@Suppress("DEPRECATION")
class PermissionActivity : BaseActivity() {


    /**
     * Assigned in onCreate; the click handlers, result callbacks and ui() all read it, so none of
     * them may run before onCreate has inflated the layout.
     */
    private lateinit var binding: ActivityPermissionBinding

    /**
     * Built once by dialogPermission in onCreate and reused by both result callbacks; while it is
     * null the ?. calls skip showing anything.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Counts taps on the storage card made while its switch was off, incremented before the
     * request, so a denial shows the dialog only from the second tap: first tap gives count 1 and
     * no dialog, second tap gives 2 and shows it.
     */
    var count = 0
    /**
     * Same tap counter for the phone-state card, compared against 2 in permissionsResult2.
     */
    var count2 = 0

    /**
     * Set true by requestGallery and never reset; check2 does the same for requestGallery2.
     */
    var check = false
    var check2 = false

    private var mSharedPreference: SharedPreference? = null

    /**
     * Only builds the dialog; showing it is left to the result callbacks. Its positive button
     * closes it and opens the system details page for this app, where the user can grant
     * permissions by hand.
     */
    private fun dialogPermission()
    {
        alertDialog = AlertDialog.Builder(
            this,
            R.style.AlertDialogCustom
        ).create()
        alertDialog!!.setTitle(getString(R.string.Grant_Permission))
        alertDialog!!.setMessage(getString(R.string.Please_grant_all_permissions))
        alertDialog!!.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.Go_to_setting)
        ) { dialogInterface: DialogInterface?, i: Int ->
            alertDialog?.dismiss()
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: scheme plus this app's package name tells the details-settings action
            // which app's page to open.
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * Lets onWindowFocusChanged call the View extension through the window's decor view.
     */
    private fun Window.fullScreenImmersive() {
        decorView.fullScreenImmersive()
    }

    /**
     * Hides the ad frame while the system prompt is up; the callback makes it visible again. API
     * 33 and later ask for the three granular media permissions, while older versions ask for
     * legacy read and write storage.
     */
    private fun requestGallery() {
        binding.frAds.visibility=View.INVISIBLE
        check= true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsResult.launch(
                arrayOf(
                    readMediaPermission,
                    readMediaPermission2,
                    readMediaPermission3
                )
            )

        } else {
            permissionsResult.launch(
                arrayOf(
                    readMediaPermission4, readMediaPermission5
                )
            )

        }

    }

    /**
     * Asks for READ_PHONE_STATE only; both branches launch the same one-item array.
     */
    private fun requestGallery2() {
        binding.frAds.visibility=View.INVISIBLE
        check2= true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsResult2.launch(
                arrayOf(
                    raedPhoneState
                )
            )

        } else {
            permissionsResult2.launch(
                arrayOf(
                    raedPhoneState
                )
            )

        }

    }

    /**
     * Closes this activity and every activity below it in the task, so back leaves the app instead
     * of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    /**
     * The READ_MEDIA_* constants exist only from API 33, so they are requested only inside the
     * TIRAMISU branch.
     */
    private val readMediaPermission = Manifest.permission.READ_MEDIA_VIDEO
    private val readMediaPermission2 = Manifest.permission.READ_MEDIA_IMAGES
    private val readMediaPermission3 = Manifest.permission.READ_MEDIA_AUDIO
    private val readMediaPermission4 = Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5 = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val raedPhoneState = Manifest.permission.READ_PHONE_STATE
    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires. The callback gets a map from
     * each requested permission to whether it was granted.
     */
    private val permissionsResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.all { it.value }) {

                binding.swStore.isChecked = true
                binding.frAds.visibility=View.VISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission2
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission3
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                }
            }
            else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission4
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission5
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                }
            }





        }

        else {
            // Any single denial turns the storage switch off, even if some of the requested
            // permissions were granted.
            binding.swStore.isChecked = false
            binding.frAds.visibility=View.VISIBLE

            // Shows the settings dialog only after a request from this screen and at least two
            // taps on the card.
            if(check && count>=2){

                // The positive button exists only once the dialog is shown, so its text color is
                // set inside the show listener, which is attached before show().
                alertDialog?.setOnShowListener { dialog: DialogInterface? ->
                    alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                        ?.setTextColor(resources.getColor(R.color.black))
                }
                alertDialog?.show()
                // Restores the ad frame when the dialog closes by any means.
                alertDialog?.setOnDismissListener {
                    binding.frAds.visibility = View.VISIBLE

                }
            }

        }
    }

    /**
     * Same flow as permissionsResult, but for the phone-state request, driving swOverlay with
     * count2 and check2.
     */
    private val permissionsResult2 = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.all { it.value }) {


            binding.swOverlay.isChecked = true
            binding.frAds.visibility=View.VISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission2
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission3
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                }
            }
            else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission4
                    )
                }
            }

        }

        else {

            binding.swOverlay.isChecked = false
            binding.frAds.visibility=View.VISIBLE

            // Uses the phone-state card's own flag and tap counter, so denials on one card do not
            // count toward the other.
            if(check2 && count2>=2){

                alertDialog?.setOnShowListener { dialog: DialogInterface? ->
                    alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                        ?.setTextColor(resources.getColor(R.color.black))
                }
                alertDialog?.show()
                alertDialog?.setOnDismissListener {
                    binding.frAds.visibility = View.VISIBLE

                }
            }
        }
    }

    /**
     * The if has no braces, so only removeAllViews depends on it: the ad frame's children are
     * cleared when no network is available.
     */
    private fun showNativePermission() {
        if (!CheckInternet.isNetworkAvailable(this))
        binding.frAds.removeAllViews()
    }

    /**
     * The layout must be set before any listener touches binding, and the dialog must exist before
     * a result callback can show it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)



        mSharedPreference=SharedPreference(this)

        dialogPermission()



        binding.cvReadphone.setOnClickListener {
            // Taps are ignored while the switch is on, so count only grows for attempts made while
            // permission was missing.
            if (!binding.swStore.isChecked) {
                count++
                requestGallery()
                LogEventManager.logEvent(this,"permission_allow_click")
            }
        }
        LogEventManager.logEvent(this,"permission_open")
        binding.cvOverlay.setOnClickListener {

            if (!binding.swOverlay.isChecked) {
                count2++
                requestGallery2()
                LogEventManager.logEvent(this,"permission_allow_click")

            }
        }

        binding.tvStart.setOnClickListener {
            LogEventManager.logEvent(this,"permission_continue_view")
            start()

        }
        showNativePermission()

    }


    /**
     * Updates RATE_COUNT, which defaults to 1: an even value gains 1, exactly 1 jumps to 3, and
     * any other odd value gains 1. So 1 becomes 3, 2 becomes 3, and 3 becomes 4.
     */
    private fun start(){
        var rateCount = SharedPreference(this).loadInt("RATE_COUNT", 1)
        if(rateCount % 2 == 0){
            mSharedPreference!!.saveInt(
                "RATE_COUNT",
                rateCount+1
            )
        }else if(rateCount == 1){
            rateCount += 2
            mSharedPreference!!.saveInt(
                "RATE_COUNT",
                rateCount
            )
        }else {
            mSharedPreference!!.saveInt(
                "RATE_COUNT",
                rateCount+1
            )
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).edit().putBoolean("INTRO", true).apply()
        SharePrefUtils.per2(this)
        // finish() removes this screen from the back stack, so back from SetTimeActivity does not
        // return here.
        startActivity(Intent(this, SetTimeActivity::class.java))
        finish()
    }
    /**
     * Runs after onCreate and again on each return, such as coming back from the settings page the
     * dialog opens.
     */
    override fun onResume() {
        super.onResume()
        ui()
    }

    /**
     * Only ever checks switches and never unchecks them, so a switch turned off by a denial stays
     * off until a grant is seen.
     */
    private fun ui(){
        val checkSelfPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        )
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            binding.swOverlay.isChecked = true
            binding.frAds.visibility=View.VISIBLE
        }



        // On API 33 and later, the storage switch turns on when video and images are granted;
        // audio is not checked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    readMediaPermission
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    readMediaPermission2
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding.swStore.isChecked = true
                binding.frAds.visibility=View.VISIBLE
            }

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    readMediaPermission
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    readMediaPermission2
                ) == PackageManager.PERMISSION_GRANTED
            ) {

            }
        }
        else {
            // Before API 33, read storage alone turns the storage switch on; write storage is not
            // checked.
            if (ContextCompat.checkSelfPermission(
                    this,
                    readMediaPermission4
                ) == PackageManager.PERMISSION_GRANTED) {
                binding.swStore.isChecked = true
                binding.frAds.visibility=View.VISIBLE


            }

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    readMediaPermission4
                ) == PackageManager.PERMISSION_GRANTED
            ) {

            }
        }
    }

    /**
     * The immersive flags are applied again each time the window regains focus, for example after
     * the permission prompt or the dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.fullScreenImmersive()
    }

    /**
     * Lays content out behind the status and navigation bars and hides both. Sticky mode lets a
     * swipe show them for a moment before they hide again.
     */
    private fun View.fullScreenImmersive() {
        systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
