/*
 * Groups runtime permissions by feature, choosing the storage permissions by Android API level,
 * and checks whether a context already holds every permission in a group. Each check walks its
 * array with ContextCompat.checkSelfPermission and returns false at the first permission not
 * granted; a null context skips the loop and yields true.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

object PermissionManager {
    val PERMISSION_CAMERA_REQUEST = arrayOf(Manifest.permission.CAMERA)
    /**
     * On API 33 (Tiramisu) and above, image access is asked for through READ_MEDIA_IMAGES; older
     * versions use READ_EXTERNAL_STORAGE instead.
     */
    val PERMISSION_STORAGE_REQUEST =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        ) else arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    /**
     * Uses the same API 33 split as the storage group, and adds write-storage and audio recording
     * to both branches.
     */
    val PERMISSION_STORAGE_AND_AUDIO_REQUEST =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
        ) else arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
        )
    val PERMISSION_NOTIFICATION = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )

    // A null context is treated as having every permission.
    fun hasCameraPermission(context: Context?): Boolean {
        if (context != null) {
            PERMISSION_CAMERA_REQUEST.forEach {
                if (ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // One denied entry is enough to fail, and since forEach is inline, this return
                    // leaves the whole method rather than just the lambda.
                    return false
                }
            }
        }
        return true
    }

    /**
     * Applies the same all-or-nothing rule to the storage group, which holds one permission on
     * either branch, for example READ_MEDIA_IMAGES on API 33 and above.
     */
    fun hasStoragePermissions(context: Context?): Boolean {
        if (context != null) {
            PERMISSION_STORAGE_REQUEST.forEach {
                if (ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * A null context also returns true here, so the result alone does not tell an absent context
     * apart from a granted permission.
     */
    fun hasNotificationPermission(context: Context?): Boolean {
        if (context != null) {
            PERMISSION_NOTIFICATION.forEach {
                if (ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }
}
