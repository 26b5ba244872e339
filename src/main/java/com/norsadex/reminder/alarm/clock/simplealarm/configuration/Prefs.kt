package com.norsadex.reminder.alarm.clock.simplealarm.configuration

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Rx view over the default SharedPreferences the settings screens write (numbers are stored
 * as strings there: "-1" = off).
 */
class Prefs(private val sp: SharedPreferences) {
    /** Minutes; -1 = snooze off. */
    val snoozeDuration: RxPref<Int> = intString("snooze_duration", 10)

    /** Minutes before the alarm; -1 = no pre-alarm. */
    val preAlarmDuration: RxPref<Int> = intString("prealarm_duration", 30)

    /** Seconds over which the alarm grows to full volume. */
    val fadeInTimeInSeconds: RxPref<Int> = intString("fade_in_time_sec", 30)

    /** Minutes of ringing before the alarm stops by itself; -1 = never. */
    val autoSilence: RxPref<Int> = intString("auto_silence", 10)

    /** Minutes before the alarm its skip notification shows; -1 = none. */
    val skipNotificationTime: RxPref<Int> = intString("skip_notification_time", -1)

    val vibrate: RxPref<Boolean> = RxPref("vibrate", { getBoolean("vibrate", true) }, { putBoolean("vibrate", it) })

    val longClickDismiss: RxPref<Boolean> =
        RxPref("longclick_dismiss_key", { getBoolean("longclick_dismiss_key", true) }, { putBoolean("longclick_dismiss_key", it) })

    /** Pre-alarm volume 0..10. */
    val preAlarmVolume: RxPref<Int> = RxPref("preAlarmVolume", { getInt("preAlarmVolume", 5) }, { putInt("preAlarmVolume", it) })

    val listRowLayout: RxPref<String> =
        RxPref("listRowLayout", { getString("listRowLayout", "classic") ?: "classic" }, { putString("listRowLayout", it) })

    private val prefs = listOf(snoozeDuration, preAlarmDuration, fadeInTimeInSeconds, autoSilence,
        skipNotificationTime, vibrate, longClickDismiss, preAlarmVolume, listRowLayout)

    // SharedPreferences keeps its listeners weakly: this field keeps this one alive.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        prefs.filter { it.key == key }.forEach { it.refresh() }
    }

    init {
        sp.registerOnSharedPreferenceChangeListener(listener)
    }

    private fun intString(key: String, default: Int): RxPref<Int> = RxPref(
        key,
        { getString(key, null)?.toIntOrNull() ?: default },
        { putString(key, it.toString()) },
    )

    /** One preference: value reads and writes it, observe() gives the current value, then changes. */
    inner class RxPref<T : Any>(
        val key: String,
        private val read: SharedPreferences.() -> T,
        private val write: SharedPreferences.Editor.(T) -> Unit,
    ) {
        private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(sp.read())

        var value: T
            get() = sp.read()
            set(value) {
                sp.edit().apply { write(value) }.apply()
                refresh()
            }

        fun observe(): Observable<T> = subject.distinctUntilChanged()

        internal fun refresh() {
            subject.onNext(sp.read())
        }
    }
}
