/*
 * Shows a screen where the user turns on a switch to grant the draw-over-other-apps permission,
 * then continues to the time-setting screen. Turning the switch on checks the grant and, if it is
 * missing, opens a dialog whose button sends the user to the system overlay settings through an
 * activity-result launcher. On return, the switch is set to the real grant state and the native ad
 * is reloaded. Continuing updates a rate counter and an intro flag, then replaces this activity.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SetTimeActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.manager.native_ad.NativeManager

class PermissionUpdateActivity : BaseActivity() {

    private lateinit var permissionOverlay: SwitchCompat
    private lateinit var txtContinue: TextView
    private var alertDialog: AlertDialog? = null

    private var nativeManager: NativeManager? = null
    private lateinit var mSharedPreference: SharedPreference

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private val requestPermissionOverplay: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            nativeManager?.reloadAdNow()
            // canDrawOverlays exists only from API 23, so on older devices the result leaves the
            // switch as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val isOverlayGranted = Settings.canDrawOverlays(this)
                if (isOverlayGranted) {
                    permissionOverlay.isChecked = true
                    // Closes the permission dialog if it is still open, since the grant is now
                    // confirmed.
                    alertDialog?.dismiss()
                } else {
                    permissionOverlay.isChecked = false
                }
            }
        }

    private fun checkPermission() {
        // Below API 23 nothing happens, and the switch simply stays on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showDialogOverLay()
            } else {
                permissionOverlay.isChecked = true
            }
        }
    }


    private fun initView() {
        permissionOverlay = findViewById(R.id.swOverlay)
        txtContinue = findViewById(R.id.txtContinue)
        txtContinue.setOnClickListener {
            navigationSetTimeActivity()
            LogEventManager.logEvent(this, "permission_continue_view")
        }

        permissionOverlay.setOnClickListener {
            Log.e("permission_allow_click", "initView: 111 ")
        }

        // Setting isChecked from code fires this listener again. For example, the reset to false
        // in showDialogOverLay comes back here with false and logs the event once more.
        permissionOverlay.setOnCheckedChangeListener { _, isChecked ->
            Log.e("permission_allow_click", "initView: $isChecked ")
            if (isChecked){
                checkPermission()
            }
            else{
                // The switch cannot be turned off while the overlay permission is granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val isOverlayGranted = Settings.canDrawOverlays(this)
                    if (isOverlayGranted) {
                        // Setting the switch back to true runs checkPermission again. It finds the
                        // grant and leaves the switch on, so this does not loop.
                        permissionOverlay.isChecked = true
                    }
                }
            }
            LogEventManager.logEvent(this, "permission_allow_click")
        }


    }

    private fun navigationSetTimeActivity(){
        // The counter defaults to 1. An even value gains 1, a stored 1 jumps to 3, and any other
        // odd value gains 1. So the sequence runs 1→3, 2→3, 3→4, 4→5.
        val countrate = SharedPreference(this).loadInt("RATE_COUNT", 1)
        if (countrate % 2 == 0) {
            mSharedPreference.saveInt("RATE_COUNT", countrate + 1)
        } else if (countrate == 1) {
            mSharedPreference.saveInt("RATE_COUNT", countrate + 2)
        } else {
            mSharedPreference.saveInt("RATE_COUNT", countrate + 1)
        }
        val sharedPreferences = getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE)
        // apply writes asynchronously, so the flag may not be on disk yet when the next activity
        // starts.
        sharedPreferences.edit().putBoolean("INTRO", true).apply()
        SharePrefUtils.per2(this)
        startActivity(Intent(this, SetTimeActivity::class.java))
        // Finishing removes this screen from the back stack, so Back in SetTimeActivity does not
        // return here.
        finish()
    }

    private fun showDialogOverLay() {
        alertDialog =
            AlertDialog.Builder(this).setTitle(getString(R.string.alert_permission_overlay_title))
                .setMessage(getString(R.string.alert_permission_overlay_text))
                .setPositiveButton(R.string.go_to_setting_text) { _: DialogInterface?, _: Int ->
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                            (("package:"
                                    + packageName))
                        )
                    )

                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionUpdateActivity::class.java)
                    requestPermissionOverplay.launch(intent)
                }.setIcon(android.R.drawable.ic_dialog_alert).show()
        // The switch stays off while the dialog is open. Only the launcher result or a later check
        // turns it back on.
        permissionOverlay.isChecked = false
    }


    override fun onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task, so Back
        // leaves the app instead of returning to an earlier screen.
        finishAffinity()
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(PermissionUpdateActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_update)
        // The returned manager is kept so the overlay-result callback can reload the ad after the
        // user returns from settings.
        nativeManager = adsManager.loadAdsNativeFlow(
            this,
            this,
            AdmobApi.getInstance().listIDNativePermission,
            findViewById<FrameLayout>(R.id.fr_ads),
            R.layout.layout_ads_native_language2,
            R.layout.shimmer_ads_native_language,
            SharePrefRemote.get_config(this, SharePrefRemote.native_per)
        )
        mSharedPreference = SharedPreference(this)

        // Must come after setContentView, because findViewById needs the inflated layout.
        initView()
        LogEventManager.logEvent(this, "permission_open")
    }
}
