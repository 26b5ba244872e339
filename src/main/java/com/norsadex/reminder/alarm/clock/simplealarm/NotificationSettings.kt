/*
 * Shows a dialog asking the user to turn notifications on. Its positive button either asks for the
 * POST_NOTIFICATIONS runtime permission or opens the app's notification settings page. The method
 * shows the dialog on every call; it does not itself check whether notifications are off.
 */
package com.norsadex.reminder.alarm.clock.simplealarm

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Alarms ring through a notification: asks the user to turn notifications back on. */
object NotificationSettings {
    private const val REQUEST_CODE_POST_NOTIFICATIONS = 4

    /**
     * Lets Java code call it as
     * NotificationSettings.checkNotificationPermissionsAndSettings(activity) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun checkNotificationPermissionsAndSettings(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.notifications_off_title)
            .setMessage(R.string.notifications_off_text)
            .setPositiveButton(R.string.Go_to_setting) { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                ) {
                    // On Android 13 and later without the grant, the runtime prompt comes first;
                    // its result reaches the activity's onRequestPermissionsResult with request
                    // code 4.
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_POST_NOTIFICATIONS
                    )
                } else {
                    // On older Android, or when the permission is already granted, the system
                    // notification settings page for this package opens instead.
                    activity.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    )
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
