/*
 * A function object that looks up the Store from Koin's global root scope on each invocation. It
 * uses the qualifier and parameters supplier it was built with.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StoreInjector(qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : () -> Store {

    private val q = qualifier

    private val p = parameters

    override fun invoke(): Store {
        return GlobalContext.get().scopeRegistry.rootScope.get(q, p)
    }

}
