/*
 * Turns a SeekBar listener into one callback that receives the new progress value. It forwards
 * only changes that the user makes.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import android.widget.SeekBar

class AlarmFragmentAttachProgressChangedListener1 internal constructor(
    private val progressChanged: (progress: Int) -> Unit,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so setting it while the view is restored does not
        // call back.
        if (! fromUser) return

        progressChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) { }
}
