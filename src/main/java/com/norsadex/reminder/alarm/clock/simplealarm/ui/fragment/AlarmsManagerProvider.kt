package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the IAlarmsManager from the global Koin container each time it is invoked
fun AlarmsManagerProvider(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): () -> IAlarmsManager = {
    GlobalContext.get().get(IAlarmsManager::class, qualifier, parameters)
}
