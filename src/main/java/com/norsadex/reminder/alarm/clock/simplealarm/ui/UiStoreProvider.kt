/*
 * Looks up the UiStore on every invoke with the stored qualifier and parameters, so callers can
 * defer the lookup until they need it.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import b8.a_2

import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore

import t7.b_2

class UiStoreProvider(private val qualifier: a_2?, private val parameters: (() -> a8.a_2)?): () -> UiStore {
    override fun invoke(): UiStore = b_2.get().f().d().e(UiStore::class, qualifier, parameters)
}
