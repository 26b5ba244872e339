package com.norsadex.reminder.alarm.clock.simplealarm.model

import kotlinx.serialization.Serializable

/**
 * The tone an alarm plays. Sound.uriString is either a content/file URI (picker result) or an
 * asset path such as "ringtone/ringtone_1.mp3".
 */
@Serializable
sealed class Alarmtone {
    @Serializable
    object Silent : Alarmtone()

    @Serializable
    object Default : Alarmtone()

    @Serializable
    data class Sound(val uriString: String) : Alarmtone()

    companion object {
        const val SILENT = "silent"

        /** null or "" is the default alarm tone, "silent" is no tone, anything else a sound. */
        @JvmStatic
        fun fromString(s: String?): Alarmtone = when {
            s.isNullOrEmpty() -> Default
            s == SILENT -> Silent
            else -> Sound(s)
        }
    }
}
