/*
 * Serializable holder of AlarmValue entries keyed by integer.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.model

import kotlinx.serialization.Serializable

/**
 * The empty-map default lets kotlinx decoding accept input lacking "alarms".
 */
@Serializable
data class AlarmValues(
    val alarms: Map<Int, AlarmValue> = emptyMap(),
)
