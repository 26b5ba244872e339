/*
 * Adapts a plain lambda into a LiveData Observer. Equality and hashCode follow the wrapped
 * function, so two wrappers around the same lambda compare equal. An observer can therefore be
 * matched and removed through a fresh wrapper.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
}
