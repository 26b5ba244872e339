/*
 * Module body that registers UiStore as a single instance built by UiStoreFactory.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import org.koin.core.module.Module

val UiStoreModule: Module.() -> Unit
    get() = {

        single<UiStore> { UiStoreFactory.invoke(this, it) }

    }
