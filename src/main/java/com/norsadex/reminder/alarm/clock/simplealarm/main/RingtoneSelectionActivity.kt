/*
 * Lists the device ringtones and stores the user's choice for the timer ringtone. setup builds the
 * adapter, preselects the saved ringtone by name, and wires the Set button. Index 0 stands for
 * "ringtone off", and it is also the fallback selection. onPause stops any ringtone playing
 * through RingtoneUtils.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.adapter.RingtoneAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityRingtoneSelectionBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.util.LocalStorageUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.RingtoneUtils

class RingtoneSelectionActivity : BaseActivity() {


    private lateinit var binding: ActivityRingtoneSelectionBinding
    private lateinit var ringtoneAdapter: RingtoneAdapter

    private fun setup() {
        binding.appBarLayout.ivBack.setOnClickListener { onBackPressed() }
        binding.appBarLayout.appBarTitle.setText(R.string.set_ringtones)

        val ringtoneList = RingtoneUtils.getRingtones(this)
        ringtoneAdapter = RingtoneAdapter(this, ringtoneList)

        if (RingtoneUtils.isRingtoneOn(this)) {
            // The choice is stored as JSON under "key_timer_ringtone". When nothing is stored, a
            // placeholder with an empty name is used, which falls back to index 0 unless a list
            // entry has an empty name.
            val readData = LocalStorageUtils.readData(this, "key_timer_ringtone") as String?
            val ringtone = if (readData != null) Ringtone.fromJson(readData) else Ringtone("", null)

            // Matching is by name only: a saved name found at index 3 selects row 3, and an
            // unknown name selects row 0.
            val pos = ringtoneList.indexOfFirst { it.name == ringtone.name }
            if (pos > -1) {
                ringtoneAdapter.currentPosition = pos
            } else {
                ringtoneAdapter.currentPosition = 0
            }

        } else {
            ringtoneAdapter.currentPosition = 0
        }

        binding.ringtoneRecycleView.adapter = ringtoneAdapter
        binding.ringtoneRecycleView.layoutManager = LinearLayoutManager(this)

        // Row 0 only switches the ringtone off and keeps the stored JSON. Any other row switches
        // it on and overwrites the JSON with that entry.
        binding.btnSetRingtone.setOnClickListener {

            // The first entry turns the ringtone off
            if (ringtoneAdapter.currentPosition == 0) {
                RingtoneUtils.setRingtoneOn(this, false)
                onBackPressed()
                return@setOnClickListener
            }

            RingtoneUtils.setRingtoneOn(this, true)
            // currentPosition indexes the same list the adapter was built from.
            val ringtone = ringtoneList[ringtoneAdapter.currentPosition]

            LocalStorageUtils.writeData(this, "key_timer_ringtone", ringtone.toJson())


            onBackPressed()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingtoneSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setup must run after setContentView because it reads views through binding.
        setup()
        val linBanner: FrameLayout = binding.linBanner
        adsManager.loadBanner(this, this, linBanner)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the screen is left, so a ringtone started here does not keep
        // sounding.
        RingtoneUtils.stopRingtone()
    }
}
