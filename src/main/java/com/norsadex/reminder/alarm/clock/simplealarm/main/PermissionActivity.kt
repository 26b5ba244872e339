/*
 * Shows a permission screen with two toggle cards, one for media or storage access and one for
 * phone-state access, plus a native ad slot and a continue button. Tapping a card whose switch is
 * off bumps that card's tap counter and launches a multi-permission request through a launcher
 * registered at construction. Its result callback sets the switch and, after a denial on the
 * second or later tap, shows a dialog that leads to the app's settings page. onResume re-reads the
 * granted permissions, so switches turn on after the user returns from settings. The continue
 * button updates a rating counter and an intro flag, then replaces this screen with
 * SetTimeActivity.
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityPermissionBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.CheckInternet
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.AppOpenManager

class PermissionActivity : BaseActivity() {
    private lateinit var binding: ActivityPermissionBinding
    /**
     * Set true by requestGallery before its request launches; permissionsResult shows the settings
     * dialog only while this is true.
     */
    var check = false
    /**
     * Set true by requestGallery2; plays the same role for permissionsResult2.
     */
    var check2 = false
    /**
     * Tap counter for the media card, incremented before each request. A denial shows the settings
     * dialog only once this reaches 2: the first tap gives 1 and no dialog, the second gives 2 and
     * the dialog.
     */
    var count = 0
    /**
     * Tap counter for the phone-state card, checked against the same threshold of 2 in
     * permissionsResult2.
     */
    var count2 = 0
    private var alertDialog: AlertDialog? = null
    private var mSharedPreference: SharedPreference? = null
    /**
     * Video, images and the audio permission below are requested on Android 13 and later.
     */
    private val readMediaPermission = android.Manifest.permission.READ_MEDIA_VIDEO
    private val readMediaPermission2 = android.Manifest.permission.READ_MEDIA_IMAGES
    private val readMediaPermission3 = android.Manifest.permission.READ_MEDIA_AUDIO
    /**
     * Below Android 13 these two storage permissions take the place of the three media
     * permissions.
     */
    private val readMediaPermission4 = android.Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5 = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Phone state is requested on every Android version.
     */
    private val raedPhoneState = android.Manifest.permission.READ_PHONE_STATE


    /**
     * Builds the settings dialog once from onCreate, before any click can trigger a result
     * callback; the callbacks only show it and rely on this having run.
     */
    private fun dialogPermission() {
        alertDialog = AlertDialog.Builder(
            this, R.style.AlertDialogCustom
        ).create()
        alertDialog!!.setTitle(getString(R.string.Grant_Permission))
        alertDialog!!.setMessage(getString(R.string.Please_grant_all_permissions))
        // The positive button calls disableAppResumeWithActivity for this class, dismisses the
        // dialog and opens this app's system details page, addressed by a package URI, where the
        // user can grant the permissions by hand.
        alertDialog!!.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.Go_to_setting)
        ) { dialogInterface: DialogInterface, i: Int ->
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(PermissionActivity::class.java)
            alertDialog?.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", applicationContext.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * A null window is ignored; otherwise the flags are applied to its decor view.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window == null) return
        fullScreenImmersive(window.decorView)
    }

    /**
     * Hides the ad slot while the system permission prompt is up; the result callback makes it
     * visible again whatever the outcome.
     */
    private fun requestGallery() {
        binding.frAds.visibility = View.INVISIBLE
        check = true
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
                    readMediaPermission4,
                    readMediaPermission5
                )
            )
        }


    }

    /**
     * Hides the ad slot and asks for phone state only; both version branches launch the same
     * one-item array.
     */
    private fun requestGallery2() {
        binding.frAds.visibility = View.INVISIBLE
        check2 = true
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
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; registering after the activity has started throws.
     */
    private val permissionsResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            val isAllGranted = result.entries.all { it.value }
            if (isAllGranted) {
                binding.swStore.isChecked = true
                binding.frAds.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val hasRaedPhoneState = ContextCompat.checkSelfPermission(
                        this, raedPhoneState
                    )
                    val hasReadMedia = ContextCompat.checkSelfPermission(
                        this, readMediaPermission
                    )
                    val hasReadMedia2 = ContextCompat.checkSelfPermission(
                        this, readMediaPermission2
                    )
                    val hasReadMedia3 = ContextCompat.checkSelfPermission(
                        this, readMediaPermission3
                    )
                    if (hasRaedPhoneState == PackageManager.PERMISSION_GRANTED && hasReadMedia == PackageManager.PERMISSION_GRANTED && hasReadMedia2 == PackageManager.PERMISSION_GRANTED && hasReadMedia3 == PackageManager.PERMISSION_GRANTED) {
                    }
                } else {
                    val hasRaedPhoneState = ContextCompat.checkSelfPermission(
                        this, raedPhoneState
                    )
                    val hasReadMedia = ContextCompat.checkSelfPermission(
                        this, readMediaPermission4
                    )
                    val hasReadMedia2 = ContextCompat.checkSelfPermission(
                        this, readMediaPermission5
                    )
                    if (hasRaedPhoneState == PackageManager.PERMISSION_GRANTED && hasReadMedia == PackageManager.PERMISSION_GRANTED && hasReadMedia2 == PackageManager.PERMISSION_GRANTED) {
                    }
                }
            } else {
                // On denial the switch is turned back off and the ad slot restored before the
                // dialog decision.
                binding.swStore.isChecked = false
                binding.frAds.visibility = View.VISIBLE
                if (check && count >= 2) {
                    // The positive button's text is recolored from the show listener, once the
                    // dialog is showing and the button exists.
                    alertDialog?.setOnShowListener {
                        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                            ?.setTextColor(resources.getColor(R.color.black))
                    }
                    alertDialog?.show()

                    // Attached after show, so it applies to this dismissal and to any later
                    // showing of the same dialog.
                    alertDialog?.setOnDismissListener {
                        binding.frAds.visibility = View.VISIBLE
                    }
                }
            }
        }

    /**
     * Same flow as permissionsResult, but it drives swOverlay and uses check2 and count2; its
     * result map holds only phone state.
     */
    private val permissionsResult2: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            val isAllGranted = result.entries.all { it.value }
            if (isAllGranted) {
                binding.swOverlay.isChecked = true
                binding.frAds.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val hasRaedPhoneState = ContextCompat.checkSelfPermission(
                        this, raedPhoneState
                    )
                    val hasReadMedia = ContextCompat.checkSelfPermission(
                        this, readMediaPermission
                    )
                    val hasReadMedia2 = ContextCompat.checkSelfPermission(
                        this, readMediaPermission2
                    )
                    val hasReadMedia3 = ContextCompat.checkSelfPermission(
                        this, readMediaPermission3
                    )
                    if (hasRaedPhoneState == PackageManager.PERMISSION_GRANTED && hasReadMedia == PackageManager.PERMISSION_GRANTED && hasReadMedia2 == PackageManager.PERMISSION_GRANTED && hasReadMedia3 == PackageManager.PERMISSION_GRANTED) {
                    }
                } else {
                    val hasRaedPhoneState = ContextCompat.checkSelfPermission(
                        this, raedPhoneState
                    )
                    val hasReadMedia = ContextCompat.checkSelfPermission(
                        this, readMediaPermission4
                    )
                    if (hasRaedPhoneState == PackageManager.PERMISSION_GRANTED && hasReadMedia == PackageManager.PERMISSION_GRANTED) {
                    }
                }
            } else {
                binding.swOverlay.isChecked = false
                binding.frAds.visibility = View.VISIBLE
                if (check2 && count2 >= 2) {
                    alertDialog?.setOnShowListener {
                        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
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
     * With a network connection it loads a native ad into frAds using the permission-screen ad
     * ids, a layout and a remote config value; without one it clears the container. adsManager
     * must be non-null here or the call throws.
     */
    private fun showNativePermission() {
        if (CheckInternet.isNetworkAvailable(this)) {
            adsManager!!.loadAdsNativeFlow(
                this,
                AdmobApi.getInstance().listIDNativePermission,
                binding.frAds,
                R.layout.layout_ads_native_language2,
                SharePrefRemote.get_config(
                    this,
                    SharePrefRemote.native_per
                )
            )
        } else {
            binding.frAds.removeAllViews()
        }
    }

    /**
     * Hides the status and navigation bars and lays content out beneath them; IMMERSIVE_STICKY
     * lets a swipe show the bars briefly before they hide again.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so back leaves the app
     * instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before start can run, since start saves through it with a non-null assertion.
        mSharedPreference = SharedPreference(this)
        // Must run before either card can be tapped, so the result callbacks find the dialog
        // built.
        dialogPermission()
        // Requests only while the switch is off, so tapping a card whose permission is already
        // granted does nothing.
        binding.cvReadphone.setOnClickListener {
            if (!binding.swStore.isChecked) {
                count++
                requestGallery()
                LogEventManager.logEvent(this, "permission_allow_click")
            }
        }
        LogEventManager.logEvent(this, "permission_open")
        binding.cvOverlay.setOnClickListener {
            if (!binding.swOverlay.isChecked) {
                    count2++
                    requestGallery2()
                LogEventManager.logEvent(this, "permission_allow_click")
            }
        }
        // The continue button works whether or not either permission was granted.
        binding.tvStart.setOnClickListener {
            LogEventManager.logEvent(this, "permission_continue_view")

            start()
        }
        showNativePermission()
    }

    private fun start() {
        // Advance the rate counter; the initial value 1 jumps straight to 3
        var ratingCount: Int = SharedPreference(this).loadInt("RATE_COUNT", 1)
        // Traced: 2 saves 3, 3 saves 4 and 4 saves 5, so apart from the start value of 1 every
        // stored value grows by one.
        if (ratingCount % 2 == 0) {
            mSharedPreference!!.saveInt("RATE_COUNT", ratingCount + 1)
        } else if (ratingCount == 1) {
            mSharedPreference!!.saveInt("RATE_COUNT", ratingCount + 2)
        } else {
            mSharedPreference!!.saveInt("RATE_COUNT", ratingCount + 1)
        }
        // apply writes the intro flag asynchronously; the next screen starts without waiting for
        // it.
        getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).edit().putBoolean("INTRO", true)
            .apply()
        SharePrefUtils.per2(this)
        startActivity(Intent(this, SetTimeActivity::class.java))
        // Finishing here keeps back navigation from SetTimeActivity from returning to this screen.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the settings page opened by the dialog,
        // so switches reflect grants made there.
        ui()
    }

    /**
     * Only ever turns switches on; a permission revoked while away leaves its switch as it was.
     */
    private fun ui() {
        val hasRaedPhoneState = ContextCompat.checkSelfPermission(
            this, raedPhoneState
        )
        // Phone state is read once here and reused by both version branches below.
        if (hasRaedPhoneState == PackageManager.PERMISSION_GRANTED) {
            binding.swOverlay.isChecked = true
            binding.frAds.visibility = View.VISIBLE
        }

        // On Android 13 and later the media switch needs video and images; audio is not checked
        // here, although the request asks for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasReadMedia = ContextCompat.checkSelfPermission(
                this, readMediaPermission
            )
            val hasReadMedia2 = ContextCompat.checkSelfPermission(
                this, readMediaPermission2
            )
            if (hasReadMedia == PackageManager.PERMISSION_GRANTED && hasReadMedia2 == PackageManager.PERMISSION_GRANTED) {
                binding.swStore.isChecked = true
                binding.frAds.visibility = View.VISIBLE
            }
            if (hasRaedPhoneState == PackageManager.PERMISSION_GRANTED && hasReadMedia == PackageManager.PERMISSION_GRANTED && hasReadMedia2 == PackageManager.PERMISSION_GRANTED) {
            }
        } else {
            // Below Android 13 only read storage is checked, although write storage is requested
            // too.
            val hasReadMedia = ContextCompat.checkSelfPermission(
                this,
                readMediaPermission4
            )
            if (hasReadMedia == PackageManager.PERMISSION_GRANTED) {
                binding.swStore.isChecked = true
                binding.frAds.visibility = View.VISIBLE
            }
            if (hasRaedPhoneState == PackageManager.PERMISSION_GRANTED && hasReadMedia == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied whenever the window regains focus, such as after the permission prompt or the
        // settings dialog closes, since those can bring the system bars back.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }
}
