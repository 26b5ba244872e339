/*
 * Resolves a UiStore from the global Koin container each time it is invoked. It forwards the
 * stored qualifier and parameter supplier, and has the same body as UiStoreInjectorB.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore

import kotlin.jvm.internal.Lambda

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UiStoreInjectorA(private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<UiStore>(0), () -> UiStore {
    override operator fun invoke(): UiStore = with(GlobalContext.get()) {
        get(UiStore::class, qualifier, parameters)
    }
}
