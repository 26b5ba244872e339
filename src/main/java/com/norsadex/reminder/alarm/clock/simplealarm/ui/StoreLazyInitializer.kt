/*
 * Supplies Store on demand for Kotlin's lazy delegate. Each invoke asks Koin's global container
 * for a Store instance, passing along the optional qualifier and parameters given at construction.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class StoreLazyInitializer(private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<Store>(0), () -> Store {
  override fun invoke(): Store {
    // The global Koin context must already be started when this runs, because the lookup happens
    // at call time.
    return GlobalContext.get().get(clazz = Store::class, qualifier = qualifier, parameters = parameters)
  }
}
