package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the Prefs from the global Koin container each time it is invoked
fun PrefsProvider(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): () -> Prefs = {
    GlobalContext.get().get(Prefs::class, qualifier, parameters)
}
