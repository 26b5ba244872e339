/*
 * Wraps an outcome as either Success carrying data or Error carrying an exception; Error extends
 * AlarmBedTimeResult<Nothing>, so it fits any T.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model

sealed class AlarmBedTimeResult<out T> {
    data class Success<out T>(val data: T) : AlarmBedTimeResult<T>()
    data class Error(val exception: Exception) : AlarmBedTimeResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
