package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the Store from the global Koin container each time it is invoked
fun StoreProvider(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): () -> Store = {
    GlobalContext.get().get(Store::class, qualifier, parameters)
}
