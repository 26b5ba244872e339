/*
 * Wraps a one-argument callback and forwards each invoke call to it unchanged, returning Unit.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

internal class TakeFirstAction<T : Any> : Function1<T, Unit> {
    private val finalBlock: Function1<T, Unit>
    constructor(finalBlock: Function1<T, Unit>) : super() {
        this.finalBlock = finalBlock
    }
    public override fun invoke(v: T) {
        finalBlock.invoke(v)
    }
}
