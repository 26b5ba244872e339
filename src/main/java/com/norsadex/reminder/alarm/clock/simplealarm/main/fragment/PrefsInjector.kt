/*
 * Fetches Prefs from the global Koin container whenever invoked. The qualifier and parameter
 * supplier given to the constructor are forwarded unchanged and may be null.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs

import kotlin.jvm.internal.Lambda

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PrefsInjector(private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<Prefs>(0), () -> Prefs {
    override operator fun invoke(): Prefs = with(GlobalContext.get()) {
        get(Prefs::class, qualifier, parameters)
    }
}
