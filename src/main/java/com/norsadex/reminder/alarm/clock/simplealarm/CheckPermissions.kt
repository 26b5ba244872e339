package com.norsadex.reminder.alarm.clock.simplealarm

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone

private const val REQUEST_CODE_TONE_PERMISSION = 3

/**
 * Asks for the permission to read audio when one of the alarms' tones is a file or an external
 * media item (system ringtones and the app's own assets need none).
 */
fun Activity.checkPermissions(alarms: List<Alarmtone>) {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    val needsPermission = alarms.filterIsInstance<Alarmtone.Sound>().any { needsReadPermission(it.uriString) }
    if (needsPermission && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_CODE_TONE_PERMISSION)
    }
}

@JvmName("checkPermissionsOf")
fun checkPermissions(activity: Activity, alarms: List<Alarmtone>) = activity.checkPermissions(alarms)

private fun needsReadPermission(uriString: String): Boolean {
    val uri = Uri.parse(uriString)
    return when (uri.scheme) {
        "file" -> true
        "content" -> uri.authority == "media" && uri.pathSegments.firstOrNull() != "internal"
        else -> false
    }
}
