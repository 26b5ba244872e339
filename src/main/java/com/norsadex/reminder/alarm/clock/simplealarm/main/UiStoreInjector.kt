/*
 * A function object that resolves the UiStore from Koin's global root scope at call time. It
 * passes the stored qualifier and the stored parameters supplier.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UiStoreInjector(qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : () -> UiStore {

    private val q = qualifier

    private val p = parameters

    override fun invoke(): UiStore {
        return GlobalContext.get().scopeRegistry.rootScope.get(q, p)
    }

}
