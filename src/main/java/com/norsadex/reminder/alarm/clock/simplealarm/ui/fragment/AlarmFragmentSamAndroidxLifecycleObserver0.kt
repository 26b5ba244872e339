/*
 * Turns a Kotlin function into a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters built from the same function count as one observer.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AlarmFragmentSamAndroidxLifecycleObserver0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate get() = function

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
