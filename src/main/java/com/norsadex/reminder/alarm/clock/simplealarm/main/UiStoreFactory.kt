/*
 * Builds the UiStore for Koin as a UiStoreIR. It starts with an empty EditedAlarm and an
 * IAlarmsManager taken from the resolving scope. The supplied parameters are not used.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UiStoreFactory : (Scope, ParametersHolder) -> UiStore {

    override operator fun invoke(scope: Scope, holder: ParametersHolder): UiStore {
        return UiStoreIR(
                edited = EditedAlarm(),
                alarms = scope.get())
    }
}
