package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Wraps a one-argument callback so that invoking the wrapper passes the argument straight to it.
 */
private class TakeFirstBlock(private val block: (Any) -> Unit) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any): Unit = block.invoke(it)
}
