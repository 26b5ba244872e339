/*
 * Looks up an AudioManager in the global Koin container on each invocation. It uses the qualifier
 * and parameter supplier given to the constructor, either of which may be null.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.media.AudioManager

import kotlin.jvm.internal.Lambda

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AudioManagerInjector(private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<AudioManager>(0), () -> AudioManager {
    override operator fun invoke(): AudioManager = with(GlobalContext.get()) {
        get(AudioManager::class, qualifier, parameters)
    }
}
