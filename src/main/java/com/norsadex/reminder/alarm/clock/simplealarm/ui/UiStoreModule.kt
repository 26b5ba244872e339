/*
 * Registers how a UiStore is built: Main2Activity.createStore is called with an empty EditedAlarm
 * and an IAlarmsManager resolved from the scope at build time. The definition goes into a bean
 * definition marked d_2.Singleton, whose factory is passed to the module's f. The same factory is
 * also passed to g when the module's e() returns true.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore

import u7.d_2

import x7.e_2

import z7.a_2

object UiStoreModule : (a_2) -> Unit {

    override fun invoke(module: a_2) {
        val definition: (d8.a_2, a8.a_2) -> UiStore = { scope, _ ->
            Main2Activity.createStore(EditedAlarm(), scope.e<IAlarmsManager>(IAlarmsManager::class, null, null))
        }
        // Registers UiStore as a single instance in the root scope
        val scopeQualifier = c8.c_2.e.a()
        val beanDefinition = u7.a_2<UiStore>(scopeQualifier, UiStore::class, null, definition, d_2.Singleton, emptyList())
        val factory = e_2<UiStore>(beanDefinition)
        module.f(factory)
        if (module.e()) {
            module.g(factory)
        }
        u7.e_2<UiStore>(module, factory)
    }
}
