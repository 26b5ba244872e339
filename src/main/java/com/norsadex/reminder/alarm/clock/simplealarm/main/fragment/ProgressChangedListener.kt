/*
 * SeekBar listener that sends progress values to an RxJava Consumer and ignores the start and end
 * of tracking.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.widget.SeekBar
import io.reactivex.functions.Consumer

class ProgressChangedListener(private val progressChanged: Consumer<Int>) :
    SeekBar.OnSeekBarChangeListener {

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {

        // Drops changes made from code, such as setProgress, so programmatic updates never reach
        // the consumer.
        if (!fromUser) return
        progressChanged.accept(progress)
    }
}
