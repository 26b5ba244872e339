/*
 * Lets the user pick a ringtone from a list and hands the choice back to the caller. The list
 * comes from DataLocal, seeded with the RINGTONE string extra. RingtonesAdapter tracks the single
 * choice and calls back into the activity, which plays a preview through the one MediaPlayer field
 * and stores the chosen model in mRingtoneModel. The set button packs that model into a result
 * intent and finishes, and onDestroy releases the player.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySetRingtonesBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.adapter.RingtonesAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.DataLocal
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.RingtoneModel
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.device.DeviceController

class SetRingtonesActivity : BaseActivity() {

    private lateinit var binding: ActivitySetRingtonesBinding
    /**
     * Preview player for the most recently tapped ringtone; it is replaced on each tap and
     * released in onDestroy.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * The model returned as the result: it starts as the preselected entry and follows each tap.
     */
    private var mRingtoneModel: RingtoneModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetRingtonesBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initView()
    }

    /**
     * Back only calls finish through a fresh callback, so no result intent is set and the caller
     * receives no ringtone.
     */
    override fun onBackPressed() {
        onCallBackHome().handleOnBackPressed()
    }

    override fun onDestroy() {
        // The activity's own player is released and cleared first, then DeviceController is told
        // to cancel its player, before the base class tears down.
        mMediaPlayer?.release()
        mMediaPlayer = null
        DeviceController.cancelMediaPlayer()
        super.onDestroy()
    }

    private fun initView() {
        setUpRecyclerView()
        adsManager.loadBanner(this, this, binding.linBanner)
    }

    private fun onCallBackHome(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
    }

    private fun setUpRecyclerView() {
        val link = intent.extras?.getString("RINGTONE")
        Log.e("setUpRecyclerView", "setUpRecyclerView: $link")
        val data = DataLocal.initListRingtone(this, link)
        // The first entry is the default; the loop then moves the choice to any entry flagged
        // isSelect, and when several are flagged the last one wins.
        mRingtoneModel = data[0]
        data.forEach {
            if (it.isSelect) {
                mRingtoneModel = it
            }
        }
        binding.apply {
            // Preview the tapped ringtone, or stop playback when it has no sound
            val adapter = RingtonesAdapter(data) {
                if (it.uri != null) {
                    // The previous preview player is passed to DeviceController with
                    // ACTION_RELEASE before a new one replaces the field.
                    mMediaPlayer?.also { it1 -> DeviceController.controlMedia("ACTION_RELEASE", it1) }
                    mMediaPlayer = MediaPlayer.create(this@SetRingtonesActivity, it.uri)
                    // MediaPlayer.create returns null when the sound cannot be prepared, and then
                    // nothing is played; the partial wake lock keeps the CPU running while the
                    // preview plays.
                    mMediaPlayer?.also { it1 ->
                        it1.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
                        DeviceController.controlMedia("ACTION_PLAY", it1)
                    }
                } else {
                    // An item without a uri only sends the current player to be released; the
                    // field keeps its reference.
                    mMediaPlayer?.also { it1 -> DeviceController.controlMedia("ACTION_RELEASE", it1) }
                }
                // The tapped item becomes the pending result whether or not it has a sound.
                mRingtoneModel = it
            }

            val layoutManager = LinearLayoutManager(
                this@SetRingtonesActivity,
                LinearLayoutManager.VERTICAL,
                false
            )

            binding.rcvRingtones.adapter = adapter
            binding.rcvRingtones.layoutManager = layoutManager

            binding.btnSetRingtone.setOnClickListener {
                val intent = Intent(this@SetRingtonesActivity, ChangeBedTimeActivity::class.java)
                val bundle = Bundle().apply {
                    putParcelable("RINGTONE", mRingtoneModel)
                }
                intent.putExtras(bundle)
                // The caller receives result code 65 with the model under RINGTONE; setResult does
                // not start ChangeBedTimeActivity, and the intent only carries the data back.
                setResult(65, intent)
                finish()
            }
            icBack.setOnClickListener {
                finish()
            }
        }
    }
}
