/*
 * Resolves a Store on each invoke, using the same lookup chain as the other providers with the
 * stored qualifier and parameters.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import b8.a_2

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store

import t7.b_2

class StoreProvider(private val qualifier: a_2?, private val parameters: (() -> a8.a_2)?) : () -> Store {
    override fun invoke(): Store = b_2.get().f().d().e(Store::class, qualifier, parameters)
}
