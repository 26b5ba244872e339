/*
 * Wraps the AlarmsRepository lookup in a no-argument function, so every invoke repeats the lookup
 * with the stored qualifier and parameters.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import b8.a_2

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmsRepository

import t7.b_2

class AlarmsRepositoryProvider(private val qualifier: a_2?, private val parameters: (() -> a8.a_2)?) : () -> AlarmsRepository {
    override fun invoke(): AlarmsRepository = b_2.get().f().d().e(AlarmsRepository::class, qualifier, parameters)
}
