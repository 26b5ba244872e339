package com.norsadex.reminder.alarm.clock.simplealarm.model

import java.util.Calendar
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * One alarm as it is stored and shown. The first eleven fields are positional at every call
 * site; nextTime and state are the engine's scheduling state (state "" = idle/disabled).
 */
@Serializable
data class AlarmValue(
    @Serializable(with = CalendarSerializer::class)
    val nextTime: Calendar,
    val state: String,
    val id: Int,
    val isEnabled: Boolean,
    val hour: Int,
    val minutes: Int,
    val isPrealarm: Boolean,
    val alarmtone: Alarmtone,
    val isVibrate: Boolean,
    val label: String,
    val daysOfWeek: DaysOfWeek,
    val isDeleteAfterDismiss: Boolean = false,
    @Serializable(with = NullableCalendarSerializer::class)
    val date: Calendar? = null,
    val styleOff: String = "Default",
    val mathOff: String = "0",
    val type: Int = 0,
    /** The next occurrence is skipped (the user chose "skip" on the upcoming-alarm notification). */
    val skipping: Boolean = false,
) {
    /** Math challenge level "0" | "1" | "2". */
    val math: String get() = mathOff

    /** Copies the fields the user edits from other, keeping id and the scheduling state. */
    fun withChangeData(other: AlarmValue): AlarmValue = copy(
        isEnabled = other.isEnabled,
        hour = other.hour,
        minutes = other.minutes,
        isPrealarm = other.isPrealarm,
        alarmtone = other.alarmtone,
        isVibrate = other.isVibrate,
        label = other.label,
        daysOfWeek = other.daysOfWeek,
        isDeleteAfterDismiss = other.isDeleteAfterDismiss,
        date = other.date,
        styleOff = other.styleOff,
        mathOff = other.mathOff,
        type = other.type,
    )

    fun saveStyleOffUpdate(style: String): AlarmValue = copy(styleOff = style, isEnabled = true)

    // mathUpdate (copy with EditActivity.saveMath) is main/UpdateAlarmSaveMath's extension.
    val deleteOnDismissUpdate: AlarmValue
        get() = copy(isDeleteAfterDismiss = false, isEnabled = true)
}

/** Stores a Calendar as its epoch milliseconds (in the default time zone when read back). */
object CalendarSerializer : KSerializer<Calendar> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Calendar", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Calendar) = encoder.encodeLong(value.timeInMillis)

    override fun deserialize(decoder: Decoder): Calendar =
        Calendar.getInstance().apply { timeInMillis = decoder.decodeLong() }
}

/** A missing date is stored as -1. */
object NullableCalendarSerializer : KSerializer<Calendar?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("NullableCalendar", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Calendar?) = encoder.encodeLong(value?.timeInMillis ?: -1L)

    override fun deserialize(decoder: Decoder): Calendar? =
        decoder.decodeLong().takeIf { it != -1L }?.let { Calendar.getInstance().apply { timeInMillis = it } }
}
