package com.norsadex.reminder.alarm.clock.simplealarm.background

import java.util.Calendar

/** What happens to an alarm, published on Store.events. */
sealed class Event {
    /** The alarm rings. */
    data class AlarmEvent(val id: Int) : Event()

    /** The quieter pre-alarm rings before the alarm. */
    data class PrealarmEvent(val id: Int) : Event()

    data class SnoozedEvent(val id: Int, val calendar: Calendar) : Event()

    data class DismissEvent(val id: Int) : Event()

    /** Rang for Prefs' auto-silence time without anybody answering. */
    data class Autosilenced(val id: Int) : Event()

    /** The upcoming alarm may be skipped (notification with a skip action). */
    data class ShowSkip(val id: Int) : Event()

    data class HideSkip(val id: Int) : Event()
}
