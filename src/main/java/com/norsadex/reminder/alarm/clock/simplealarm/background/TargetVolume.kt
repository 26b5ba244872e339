package com.norsadex.reminder.alarm.clock.simplealarm.background

/** Where KlaxonPlugin moves the volume: silent, up over Prefs' fade-in time, or up at once. */
enum class TargetVolume {
    MUTED, FADED_IN, FADED_IN_FAST
}
