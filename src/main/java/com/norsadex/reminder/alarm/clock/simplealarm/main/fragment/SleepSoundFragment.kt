/*
 * Shows the saved sleep sound's picture, name and length, opens the timer and playback screens,
 * and shows a banner ad. The companion flags are shared by every instance of this fragment. A
 * screen-opening click sets isReloadAd, and onResume then reloads the banner when the user comes
 * back. Posting true to isReloadAdLiveData reloads it while the view is alive. loadAdsBanner
 * clears both flags, so each request loads at most one banner. The sound details come from the
 * "SLEEP_SOUND" preferences, with defaults used when nothing is saved.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentSleepSoundBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.LostConnectionDialog
import com.norsadex.reminder.alarm.clock.simplealarm.extension.tap
import com.norsadex.reminder.alarm.clock.simplealarm.main.RunSleepSoundActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SleepActivity
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ViewUtil
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.NetworkUtil
import com.bumptech.glide.Glide

class SleepSoundFragment : Fragment() {
    lateinit var binding: FragmentSleepSoundBinding

    /**
     * Setting the LiveData to false reaches the observer in onViewCreated, which ignores false, so
     * this does not loop. A banner loads only when the remote banner_all switch and the consent
     * result are both true. Otherwise linBanner is emptied so no earlier banner stays visible.
     */
    private fun loadAdsBanner() {
        isReloadAd = false
        isReloadAdLiveData.value = false
        if (SharePrefRemote.get_config(
                activity,
                SharePrefRemote.banner_all
            ) && AdsConsentManager.getConsentResult(activity)
        ) {
            Admob.getInstance().loadBannerFragmentFloor(
                context as Activity?,
                AdmobApi.getInstance().listIDBannerAll,
                binding.root
            )
        } else {
            binding.linBanner.removeAllViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSleepSoundBinding.inflate(inflater, container, false)
        // The flag is set before leaving, so the banner is reloaded in onResume on return.
        binding.cardView2.setOnClickListener {
            isReloadAd = true
            startActivity(Intent(context, SleepActivity::class.java))
            ViewUtil.delayClick(view)
            LogEventManager.logEvent(context, "sleep_sound_timer_click")
        }
        binding.tvStart.tap {
            // With no network a dialog is shown instead, and the reload flag is left as it was.
            if (NetworkUtil.isNetworkActive(context)) {
                isReloadAd = true
                startActivity(Intent(context, RunSleepSoundActivity::class.java))
                LogEventManager.logEvent(context, "sleep_sound_start_click")
            } else {
                context?.let { LostConnectionDialog(it).show() }

            }

        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On first display the observer has already called loadAdsBanner during start, which
        // cleared this flag, so the banner is not loaded twice.
        if (isReloadAd) loadAdsBanner()
        context?.apply {

            val imageSleep = this.getSharedPreferences(
                "SLEEP_SOUND",
                Context.MODE_PRIVATE
            ).getString(
                "IMAGE_2",
                DataSource.BASE_URL + "icon_sound/mix_spring_rain.jpg"
            )

            val timeSleep = this.getSharedPreferences(
                "SLEEP_SOUND",
                Context.MODE_PRIVATE
            ).getString(
                "NAME",
                resources.getString(R.string.sound_name_rain)
            )

            // Minutes, split below into hours and minutes. The default of 60 reads as 1 hour 0
            // min.
            val duration =  this.getSharedPreferences(
                "SLEEP_SOUND",
                Context.MODE_PRIVATE
            ).getInt(
                "TIME",
                60
            )
            // For example, 90 gives h = 1 and m = 30, so the label reads "<name> : 1 <hour> 30
            // <min>".
            val h = duration / 60
            val m = duration % 60
            binding.tvTime.text = timeSleep + " : " +h +" "+resources.getString(R.string.hour3)+" "+m +" "+ resources.getString(R.string.min)
            Glide.with(this)
                .load(imageSleep)
                .into(binding.imageView14)
        }
    }

    companion object {
        // When set, the banner is loaded again on the next resume
        var isReloadAd = true
        /**
         * Starts as true, so the first observer in onViewCreated loads the banner.
         */
        var isReloadAdLiveData = MutableLiveData(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isReloadAdLiveData.observe(viewLifecycleOwner) {
            if (it) loadAdsBanner()
        }
    }
}
