package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import android.media.AudioManager
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the AudioManager from the global Koin container each time it is invoked
fun AudioManagerProvider(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): () -> AudioManager = {
    GlobalContext.get().get(AudioManager::class, qualifier, parameters)
}
