/*
 * Wraps a lambda as a named function object that passes each AlarmValue to it and returns nothing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class EditorValueConsumer(private val block: (AlarmValue) -> Unit) : (AlarmValue) -> Unit {

    override fun invoke(value: AlarmValue) = block(value)
}
