/*
 * Resolves an IAlarmsManager from the global Koin container on each call. It passes along the
 * optional qualifier and parameter supplier captured at construction.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager

import kotlin.jvm.internal.Lambda

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AlarmsManagerInjector(private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<IAlarmsManager>(0), () -> IAlarmsManager {
    /**
     * GlobalContext.get() needs Koin to be started before the first invocation.
     */
    override operator fun invoke(): IAlarmsManager = with(GlobalContext.get()) {
        get(IAlarmsManager::class, qualifier, parameters)
    }
}
