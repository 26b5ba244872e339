/*
 * Runs a stopwatch on InfiniteCountdownTimer, records laps in a list, and shows a native ad in
 * frAds. The timer, list and adapter are created in onViewCreated, after onCreateView has inflated
 * the binding, and every click handler uses them. The buttons move through fixed states. Start
 * shows Pause and Lap. Pause shows Resume and Reset. Resume brings Pause and Lap back. Reset
 * leaves only Start. Ad reloads use the same two companion flags as the sleep sound screen, and
 * loadNative clears both.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.norsadex.reminder.alarm.clock.simplealarm.InfiniteCountdownTimer
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.AdsManager
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentStopWatchBinding
import com.norsadex.reminder.alarm.clock.simplealarm.main.adapter.StopWatchAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.model.Stop
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.amazic.ads.service.AdmobApi

import androidx.fragment.app.Fragment

class StopWatchFragment : Fragment() {
    lateinit var binding: FragmentStopWatchBinding
    lateinit var countdownTimer: InfiniteCountdownTimer
    lateinit var list: MutableList<Stop>
    lateinit var adapter: StopWatchAdapter
    /**
     * A shimmer layout fills frAds as a placeholder, and AdsManager later puts the native layout
     * into the same container. The remote native_stop_watch setting is passed along unchanged.
     */
    private fun loadNative() {
        isReloadAd = false
        isReloadAdLiveData.value = false
        binding.frAds.removeAllViews()
        binding.frAds.addView(
            LayoutInflater.from(context).inflate(R.layout.ads_native_shimer_stop_watch,null))
        AdsManager().loadAdsNativeFlow(
            context, AdmobApi.getInstance().getListIDByName("native_stop_watch"),
            binding.frAds,
            R.layout.ads_native_stop_watch,
            SharePrefRemote.get_config(context, SharePrefRemote.native_stop_watch)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged once for each fragment creation, not on every resume.
        LogEventManager.logEvent(context,"stopwatch_view")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStopWatchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // isReloadAd starts false, so the first ad comes from the LiveData observer instead.
        if (isReloadAd) loadNative()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires with the initial true once the view lifecycle starts. loadNative then posts false,
        // which this ignores.
        isReloadAdLiveData.observe(viewLifecycleOwner) {
            if (it) loadNative()
        }
        countdownTimer = InfiniteCountdownTimer(binding.textViewCountdown)
        // The adapter holds this same list, so adding to it or clearing it and then calling
        // notifyDataSetChanged refreshes the RecyclerView.
        list = ArrayList()
        adapter = StopWatchAdapter(requireActivity(), list)
        binding.rcvStop.layoutManager = LinearLayoutManager(requireActivity())
        binding.rcvStop.adapter = adapter
        binding.tvStart.setOnClickListener {
            countdownTimer.start()
            LogEventManager.logEvent(context,"stopwatch_start_click")
            // INVISIBLE keeps Start's space in the layout, while GONE would let the other buttons
            // shift.
            binding.tvStart.visibility = View.INVISIBLE
            binding.tvPause.visibility = View.VISIBLE
            binding.tvLap.visibility = View.VISIBLE
        }
        binding.tvPause.setOnClickListener {
            countdownTimer.pause()
            LogEventManager.logEvent(context,"stopwatch_pause_click")
            binding.tvResume.visibility = View.VISIBLE
            binding.tvReset.visibility = View.VISIBLE
            // Lap is hidden while paused, so no lap can be recorded from a stopped timer.
            binding.tvPause.visibility = View.GONE
            binding.tvLap.visibility = View.GONE
        }
        binding.tvLap.setOnClickListener {
            // Laps are taken from the displayed text and put at index 0, so a second lap appears
            // above the first.
            list.add(0, Stop(binding.textViewCountdown.text.toString()))
            LogEventManager.logEvent(context,"stopwatch_lap_click")
            adapter.notifyDataSetChanged()
        }
        binding.tvResume.setOnClickListener {
            countdownTimer.resume()
            binding.tvResume.visibility = View.GONE
            binding.tvReset.visibility = View.GONE
            binding.tvPause.visibility = View.VISIBLE
            binding.tvLap.visibility = View.VISIBLE
            LogEventManager.logEvent(context,"stopwatch_resume_click")
        }
        binding.tvReset.setOnClickListener {
            // Also clears all laps and returns the buttons to the state shown before the first
            // Start.
            countdownTimer.reset()
            LogEventManager.logEvent(context,"stopwatch_reset_click")
            list.clear()
            adapter.notifyDataSetChanged()
            binding.tvResume.visibility = View.GONE
            binding.tvReset.visibility = View.GONE
            binding.tvPause.visibility = View.GONE
            binding.tvLap.visibility = View.GONE
            binding.tvStart.visibility = View.VISIBLE

        }
    }

    companion object {
        // When set, the native ad is loaded again on the next resume
        var isReloadAd = false
        /**
         * Starts as true, so each new view's observer loads a native ad.
         */
        var isReloadAdLiveData = MutableLiveData(true)
    }
}
