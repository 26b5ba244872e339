/*
 * A function object that resolves an AlarmsRepository from Koin's global root scope on every call,
 * not once at construction.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmsRepository
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AlarmsRepositoryInjector(qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : () -> AlarmsRepository {

    private val q = qualifier

    private val p = parameters

    override fun invoke(): AlarmsRepository {
        // The stored qualifier and parameters supplier pick and configure the binding.
        return GlobalContext.get().scopeRegistry.rootScope.get(q, p)
    }

}
