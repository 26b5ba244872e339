/*
 * Shows the available ringtones in a list and saves the one the user picks for the timer. The
 * adapter's currentPosition is the single piece of selection state: setup initialises it from
 * storage and the button reads it back. Position 0 stands for "off": choosing it only clears the
 * ringtone-on flag. Any other position also writes that ringtone as JSON under
 * "key_timer_ringtone". Leaving the foreground stops whatever RingtoneUtils is playing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.adapter.RingtoneAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityRingtoneSelectionBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.util.LocalStorageUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.RingtoneUtils

class RingtoneSelectionActivity : BaseActivity() {

    private lateinit var binding : ActivityRingtoneSelectionBinding
    private lateinit var ringtoneAdapter : RingtoneAdapter

    private fun setup() {
        binding.appBarLayout.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.appBarLayout.appBarTitle.setText(R.string.set_ringtones)

        val ringtones = RingtoneUtils.getRingtones(this)
        ringtoneAdapter = RingtoneAdapter(this, ringtones)
        // When the ringtone flag is off, the stored JSON is ignored and the list opens on position
        // 0.
        if (RingtoneUtils.isRingtoneOn(this)) {
            val selectedRingtone =
                (LocalStorageUtils.readData(this, "key_timer_ringtone") as String?)
                    ?.let { Ringtone.fromJson(it) } ?: Ringtone("", null)
            // Matching is by name only, so a stored ringtone whose name is no longer in the list
            // falls back to position 0.
            val index = ringtones.indexOfFirst {
                it.name == selectedRingtone.name
            }
            if (index > -1) {
                ringtoneAdapter.currentPosition = index
            } else {
                ringtoneAdapter.currentPosition = 0
            }
        } else {
            ringtoneAdapter.currentPosition = 0
        }
        binding.ringtoneRecycleView.adapter = ringtoneAdapter
        binding.ringtoneRecycleView.layoutManager = LinearLayoutManager(this)
        binding.btnSetRingtone.setOnClickListener {
            // Choosing position 0 leaves the previously stored ringtone JSON in place; only the on
            // flag changes.
            if (ringtoneAdapter.currentPosition == 0) {
                RingtoneUtils.setRingtoneOn(this, false)
            } else {
                RingtoneUtils.setRingtoneOn(this, true)
                val selectedRingtone = ringtones[ringtoneAdapter.currentPosition]
                LocalStorageUtils.writeData(this, "key_timer_ringtone", selectedRingtone.toJson())
            }
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingtoneSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    override fun onPause() {
        super.onPause()
        // Stops any ringtone RingtoneUtils is playing, so nothing keeps sounding after the screen
        // loses the foreground.
        RingtoneUtils.stopRingtone()
    }

}
