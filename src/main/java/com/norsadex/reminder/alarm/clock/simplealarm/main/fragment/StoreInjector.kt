/*
 * Returns a Store resolved from the global Koin container on each call. The qualifier and
 * parameters lambda given at construction are forwarded, and either may be null.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store

import kotlin.jvm.internal.Lambda

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StoreInjector(private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<Store>(0), () -> Store {
    override operator fun invoke(): Store = with(GlobalContext.get()) {
        get(Store::class, qualifier, parameters)
    }
}
