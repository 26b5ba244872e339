/*
 * Shows the ringing alarm over the lock screen, keeps the screen on and waits for snooze or
 * dismiss. A button press goes through answer, which picks a challenge dialog from the alarm's
 * styleOff. Only a solved challenge reaches act, which snoozes or dismisses the alarm. The
 * activity finishes from the store's event stream, not directly, so a snooze or dismiss made
 * elsewhere closes it the same way. The accelerometer listener is registered only between onResume
 * and onPause. The open dialog is kept in challenge so that act and onDestroy can close it.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.alert

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler
import com.norsadex.reminder.alarm.clock.simplealarm.background.Event
import com.norsadex.reminder.alarm.clock.simplealarm.background.NotificationsPlugin
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.Alarm
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.shake.ShakeEventListener
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlin.random.Random

/**
 * The ringing alarm's screen (extra "intent.extra.alarm" = alarm id). Snooze and dismiss go
 * through the alarm's challenge (its styleOff: Default = a tap, Math = a sum at the alarm's math
 * level, Shake = SharedPreference.getCountShake shakes). It closes when the alarm is snoozed,
 * dismissed or silenced, from here or elsewhere (notification actions, auto-silence).
 */
class AlarmAlertFullScreen : BaseActivity() {
    private val store: Store by globalInject()
    private val prefs: Prefs by globalInject()
    private val alarmsManager: IAlarmsManager by globalInject()

    /**
     * Set only once onCreate has found the alarm; it stays null when the activity finished because
     * of an unknown id.
     */
    private var alarm: Alarm? = null
    /**
     * Starts out disposed, so onDestroy can dispose it even after onCreate returned early.
     */
    private var subscription: Disposable = Disposables.disposed()
    private var sensorManager: SensorManager? = null
    /**
     * A single listener serves every Shake challenge; each showShake replaces its callback.
     */
    private val shakeListener = ShakeEventListener()
    /**
     * The challenge dialog that is open, if any. act and onDestroy dismiss it so it does not
     * outlive the activity's window.
     */
    private var challenge: Dialog? = null

    private lateinit var snoozeButton: TextView
    private lateinit var dismissButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        turnScreenOn()
        setContentView(R.layout.activity_alarm_alert_full_screen)
        // Gives -1 when the extra is missing. Any id for which getAlarm returns null closes the
        // screen at once.
        val id = intent.getIntExtra(AlarmsScheduler.EXTRA_ALARM, -1)
        val alarm = alarmsManager.getAlarm(id)
        if (alarm == null) {
            finish()
            return
        }
        this.alarm = alarm
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        findViewById<TextView>(R.id.tv_label).text = alarm.data.label
        snoozeButton = findViewById(R.id.iv_snooze)
        dismissButton = findViewById(R.id.tv_dismis)
        snoozeButton.setOnClickListener { answer(snooze = true) }
        // With long-click dismiss on, a short tap only changes the button text to the hint, and
        // the challenge starts on a long press. The long-press listener returns true to consume
        // the event, so no click follows it.
        if (prefs.longClickDismiss.value) {
            dismissButton.setOnLongClickListener { answer(snooze = false); true }
            dismissButton.setOnClickListener { dismissButton.setText(R.string.alarm_long_click_dismiss) }
        } else {
            dismissButton.setOnClickListener { answer(snooze = false) }
        }

        // Keeps only this alarm's snooze, dismiss and auto-silence events; take(1) completes after
        // the first one, so finish runs once.
        subscription = store.events
            .filter {
                it is Event.SnoozedEvent && it.id == id || it is Event.DismissEvent && it.id == id ||
                    it is Event.Autosilenced && it.id == id
            }
            .take(1)
            .subscribe { finish() }
    }

    /**
     * A snooze duration of -1 disables the snooze button; onResume checks it, so a change made
     * while paused still applies.
     */
    private fun isSnoozeEnabled() = prefs.snoozeDuration.value != -1

    /** Runs the alarm's challenge, then snoozes or dismisses. */
    private fun answer(snooze: Boolean) {
        // Without an alarm nothing happens. Any style other than "Math" or "Shake", such as
        // "Default", acts at once.
        val style = alarm?.data?.styleOff ?: return
        when (style) {
            "Math" -> showMath(snooze)
            "Shake" -> showShake(snooze)
            else -> act(snooze)
        }
    }

    private fun act(snooze: Boolean) {
        challenge?.dismiss()
        // Set before snoozing or dismissing; AlertService sets it back to false when ringing
        // starts.
        NotificationsPlugin.checkVibrate = true
        // The activity is not finished here; the event subscription from onCreate closes it.
        if (snooze) alarm?.snooze() else alarm?.dismiss()
    }

    /**
     * An untitled dialog with a transparent background, 80% of the screen width wide: on a 1080 px
     * screen that is 864 px.
     */
    private fun dialog(layout: Int): Dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layout)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout((resources.displayMetrics.widthPixels * 0.80).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /** A sum at the alarm's math level ("0" a+b, "1" a*b, "2" a²+b²) that must be answered right. */
    private fun showMath(snooze: Boolean) {
        val dialog = dialog(R.layout.dialog_math)
        // nextInt(9) gives 0..8, so answers range over 0..16 for a+b, 0..64 for a*b and 0..128 for
        // a²+b².
        val a = Random.nextInt(9)
        val b = Random.nextInt(9)
        val tvMath = dialog.findViewById<TextView>(R.id.tv_math)
        val tvSum = dialog.findViewById<TextView>(R.id.tv_sum)
        // Any level other than "1" or "2", null included, gives addition. For example, a=3 and b=4
        // at level "2" shows 3²+4²= and expects 25.
        val result = when (alarm?.data?.math) {
            "1" -> { tvMath.text = "$a*$b="; a * b }
            "2" -> { tvMath.text = Html.fromHtml("$a<sup>2</sup>+$b<sup>2</sup>="); a * a + b * b }
            else -> { tvMath.text = "$a+$b="; a + b }
        }
        var entered = ""
        val digits = listOf(R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9)
        // The list index is the digit typed, so the ids must stay in the order 0 to 9.
        digits.forEachIndexed { digit, viewId ->
            dialog.findViewById<View>(viewId).setOnClickListener {
                // At most four digits are taken; further taps are ignored.
                if (entered.length < MAX_ANSWER_LENGTH) {
                    entered += digit
                    tvSum.text = entered
                    tvSum.setBackgroundResource(R.drawable.trans)
                }
            }
        }
        dialog.findViewById<View>(R.id.delete_num).setOnClickListener {
            entered = entered.dropLast(1)
            // When the entry becomes empty, the "???" placeholder shows.
            tvSum.text = entered.ifEmpty { "???" }
            tvSum.setBackgroundResource(R.drawable.trans)
        }
        dialog.findViewById<View>(R.id.save_num).setOnClickListener {
            // toIntOrNull gives null for an empty entry, which never equals result. Leading zeros
            // still match: "025" is 25.
            if (entered.toIntOrNull() == result) {
                act(snooze)
            } else {
                // A wrong answer turns the question red, clears the entry and shows the fail
                // image. The next digit tap restores the plain background, but the question stays
                // red.
                tvMath.setTextColor(Color.parseColor("#FD4E4D"))
                entered = ""
                tvSum.text = ""
                tvSum.setBackgroundResource(R.drawable.img_fail)
            }
        }
        challenge = dialog
        dialog.show()
    }

    /** Shaking the phone SharedPreference.getCountShake times. */
    private fun showShake(snooze: Boolean) {
        // With a target of 0 or less, the first shake already makes count equal target, and the
        // challenge acts.
        val target = SharedPreference.getCountShake(this)
        val dialog = dialog(R.layout.dialog_shake)
        dialog.findViewById<ImageView>(R.id.iv_gif_shake).setImageResource(R.drawable.ic_shake_gif)
        val tvCount = dialog.findViewById<TextView>(R.id.tv_count)
        dialog.findViewById<TextView>(R.id.tv_sum).text = target.toString()
        var count = 0
        tvCount.text = count.toString()
        // This replaces any earlier callback, so a counter from an earlier dialog no longer
        // advances.
        shakeListener.setOnShakeListener(object : ShakeEventListener.OnShakeListener {
            override fun onShake() {
                // Capped at target so extra shakes cannot pass it. With a target of 5, shakes one
                // to five show 1 to 5, and the fifth acts.
                count = (count + 1).coerceAtMost(target)
                tvCount.text = count.toString()
                if (count == target) act(snooze)
            }
        })
        challenge = dialog
        dialog.show()
    }

    private fun turnScreenOn() {
        // API 27 and later use the activity methods; the window flags below are added on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume and removed on pause, so shakes count only while this screen is in
        // front.
        sensorManager?.registerListener(
            shakeListener, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI
        )
        // onResume can run after onCreate finished early, before the buttons were bound; the
        // isInitialized check avoids the lateinit exception.
        if (::snoozeButton.isInitialized) snoozeButton.isEnabled = isSnoozeEnabled()
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(shakeListener)
    }

    /** The alarm is answered with snooze or dismiss, not with back. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Disposing stops finish from being called on a destroyed activity, and dismissing the
        // challenge closes its window with the activity.
        subscription.dispose()
        challenge?.dismiss()
        super.onDestroy()
    }

    private companion object {
        /**
         * Four digits cover the largest possible answer, 8²+8² = 128.
         */
        const val MAX_ANSWER_LENGTH = 4
    }
}
