/*
 * Builds a silent notification with custom collapsed and expanded layouts; a tap opens
 * SplashScreenActivity with the STOP_SERVICE and from_noti extras. On Android O and later it
 * registers "Channel_id" first. It then posts and at once cancels a notification under tag
 * "Channel_id" with id 22, and returns a new build for the caller to use.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.main.SplashScreenActivity

object NotificationManager {
    const val NOTIFICATION_ID: Int = 1

    fun getNOTIFICATION_ID(): Int {
        return NOTIFICATION_ID
    }

    @Suppress("DEPRECATION")
    fun createNotification(context: Context): Notification {
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.putExtra("STOP_SERVICE", true)
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance instead of stacking another.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("from_noti", true)

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; request code 0
        // means matching intents share one PendingIntent.
        val pending = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_step_expend)
        val remoteViewsCollapsed = RemoteViews(context.packageName, R.layout.notification_collapse)
        // This Builder constructor, which takes no channel, is deprecated, hence the suppression
        // on the method.
        val builder = NotificationCompat.Builder(context)
            .setContentTitle(context.resources.getString(R.string.app_name))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomBigContentView(remoteViews)
            .setCustomContentView(remoteViewsCollapsed)
            .setSmallIcon(R.mipmap.ic_logo)

            .setContentIntent(pending)
        // In NotificationCompat, -1 is VISIBILITY_SECRET for visibility and PRIORITY_LOW for
        // priority.
        builder.setVisibility(-1)
        builder.setPriority(-1)
        builder.setNotificationSilent()

        // From Android O on, notifications need a channel
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_ID = "Channel_id"
            // Creating a channel that already exists does not change its importance, so later
            // edits here will not reach existing installs.
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Notification",
                android.app.NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableLights(true)
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }


        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        val notificationManager2 =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // The channel id is set only now, so builds from here on carry it, and the earlier build
        // does not.
        builder.setChannelId("Channel_id")
        notificationManager2.notify("Channel_id", 22, builder.build())
        // Cancel matches on both tag and id, so it removes only the tagged notification id 22, not
        // one posted without a tag.
        notificationManager2.cancel("Channel_id", 22)
        // Each build() returns a new Notification; this one has the channel id but not the
        // FLAG_AUTO_CANCEL added above.
        return builder.build()
    }
}
