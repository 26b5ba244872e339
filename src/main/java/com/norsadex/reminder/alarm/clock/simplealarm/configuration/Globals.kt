package com.norsadex.reminder.alarm.clock.simplealarm.configuration

import com.norsadex.reminder.alarm.clock.simplealarm.logger.Logger
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier

/** Lazily looks T up in the app's Koin container (started by AlarmApplicationInit). */
inline fun <reified T : Any> globalInject(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy { GlobalContext.get().get(T::class, qualifier, parameters) }

/** A Logger named tag. */
fun globalLogger(tag: String): Lazy<Logger> = globalInject { parametersOf(tag) }
