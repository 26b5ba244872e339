package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the UiStore from the global Koin container each time it is invoked
fun UiStoreProvider(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): () -> UiStore = {
    GlobalContext.get().get(UiStore::class, qualifier, parameters)
}
