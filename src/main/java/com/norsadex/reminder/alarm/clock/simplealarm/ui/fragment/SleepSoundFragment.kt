/*
 * Shows the sleep sound card and opens the sleep screens from it. A tap on the card opens
 * SleepActivity. A tap on the start button opens RunSleepSoundActivity only when NetworkUtil
 * reports an active network; otherwise it shows a LostConnectionDialog. On each resume while the
 * shared isReloadAd flag is true, the saved sound name, duration and image are read from the
 * "SLEEP_SOUND" preferences and shown.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.b0_2
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentSleepSoundBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.LostConnectionDialog
import com.norsadex.reminder.alarm.clock.simplealarm.extension.tap
import com.norsadex.reminder.alarm.clock.simplealarm.ui.RunSleepSoundActivity
import com.norsadex.reminder.alarm.clock.simplealarm.ui.SleepActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.NetworkUtil
import com.norsadex.reminder.alarm.clock.simplealarm.util.ViewUtil
import com.bumptech.glide.Glide

class SleepSoundFragment : Fragment() {
    lateinit var binding: FragmentSleepSoundBinding
    /**
     * Companion fields exist once per process, so a value set from one fragment instance is seen
     * by every later one.
     */
    companion object {
        var isReloadAd: Boolean = true
        var isReloadAdLiveData: b0_2<Boolean> = b0_2(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSleepSoundBinding.inflate(inflater, container, false)
        binding.cardView2.setOnClickListener {
            // Setting the flag before leaving makes onResume refresh the card when the user
            // returns, so it picks up any choice saved in the meantime.
            isReloadAd = true
            startActivity(Intent(context,SleepActivity::class.java))
            ViewUtil.delayClick(view)
            LogEventManager.logEvent(context, "sleep_sound_timer_click")
        }
        binding.tvStart.tap {
            if (NetworkUtil.isNetworkActive(context)) {
                isReloadAd = true
                startActivity(Intent(context, RunSleepSoundActivity::class.java))
                LogEventManager.logEvent(context, "sleep_sound_start_click")
            } else {
                // context is null once the fragment is detached, and in that case no dialog is
                // shown.
                context?.let { it1 -> LostConnectionDialog(it1).show() }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isReloadAd) {
            // Skips the refresh when the fragment is not attached, since every preference read and
            // the Glide call need a Context.
            context?.let { context ->
                // Hiển thị thông tin cơ bản
                val listValue = context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE)
                    .getString("IMAGE_2", "http://203.0.113.10/app/AlarmClock/icon_sound/mix_spring_rain.jpg")
                val Name = context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getString("NAME",
                    context.resources.getString(R.string.sound_name_rain))

                // The duration is stored as whole minutes and defaults to 60. For example, 90
                // splits into 1 hour and 30 minutes, and the default shows 1 hour 0 minutes.
                val timePrefs = context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getInt("TIME", 60)
                val hours = timePrefs / 60
                val minutes = timePrefs % 60

                binding.tvTime.text = Name + " : " + hours + " " + context.resources.getString(R.string.hour3) + " " + minutes + " " + context.resources.getString(R.string.min)

                Glide.with(context).load(listValue).into(binding.imageView14)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isReloadAdLiveData.i(viewLifecycleOwner) { }
    }

}
