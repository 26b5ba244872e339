/*
 * Runs a stopwatch screen with a lap list and a native ad. The host activity must be a
 * BaseActivity, which loads the "native_stop_watch" ad into frAds while the view is built. Once
 * the view exists, an InfiniteCountdownTimer drives the textViewCountdown label. Five buttons step
 * through start, pause, resume, lap and reset, and each step shows only the buttons valid for the
 * next one. Laps copy the label text into a list that StopWatchAdapter displays.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.b0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsadex.reminder.alarm.clock.simplealarm.InfiniteCountdownTimer
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentStopWatchBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.Stop
import com.norsadex.reminder.alarm.clock.simplealarm.ui.adapter.StopWatchAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.amazic.library.ads.admob.AdmobApi

class StopWatchFragment() : Fragment() {
    companion object {
        var isReloadAd: Boolean = false
        var isReloadAdLiveData: b0_2<Boolean> = b0_2(true)
    }

    lateinit var binding: FragmentStopWatchBinding
    /**
     * These are set in onViewCreated, so reading them any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countdownTimer: InfiniteCountdownTimer
    lateinit var adapter: StopWatchAdapter
    lateinit var list: MutableList<Stop>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not on each return to the screen.
        LogEventManager.logEvent(context, "stopwatch_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The next call casts the host to BaseActivity, which throws ClassCastException under any
        // other activity. It uses the ad name both as the request label and as the key for its
        // AdmobApi ID list.
        binding = FragmentStopWatchBinding.inflate(layoutInflater)
        (requireActivity() as BaseActivity).loadNative(
            requireActivity(),
            this,
            binding.frAds,
            "native_stop_watch",
            AdmobApi.getInstance().getListIDByName("native_stop_watch"),
            R.layout.native_small_ads_stop_watch,
            R.layout.shimmer_native_small_with_button_above,
            R.layout.native_small_ads_stop_watch,
            R.layout.shimmer_native_small_with_button_above
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countdownTimer = InfiniteCountdownTimer(binding.textViewCountdown)
        list = ArrayList()
        // The same list object is handed to the adapter, and every change made to it below is
        // followed by notifyDataSetChanged so the rows redraw.
        adapter = StopWatchAdapter(requireActivity(), list)
        binding.rcvStop.layoutManager = LinearLayoutManager(requireActivity())
        binding.rcvStop.adapter = adapter

        // Start hides itself until Reset shows it again, so the timer is started only from the
        // idle layout; after that, Pause and Resume toggle it.
        binding.tvStart.setOnClickListener {
            countdownTimer.start()
            LogEventManager.logEvent(context, "stopwatch_start_click")
            binding.tvStart.visibility = View.INVISIBLE
            binding.tvPause.visibility = View.VISIBLE
            binding.tvLap.visibility = View.VISIBLE
        }
        binding.tvPause.setOnClickListener {
            countdownTimer.pause()
            LogEventManager.logEvent(context, "stopwatch_pause_click")
            binding.tvResume.visibility = View.VISIBLE
            binding.tvReset.visibility = View.VISIBLE
            binding.tvPause.visibility = View.GONE
            binding.tvLap.visibility = View.GONE
        }
        binding.tvLap.setOnClickListener {
            // Inserting at index 0 keeps the newest lap first, and the stored value is whatever
            // text the timer label shows at tap time.
            list.add(0, Stop(binding.textViewCountdown.text.toString()))
            LogEventManager.logEvent(context, "stopwatch_lap_click")
            adapter.notifyDataSetChanged()
        }
        binding.tvResume.setOnClickListener {
            countdownTimer.resume()
            binding.tvResume.visibility = View.GONE
            binding.tvReset.visibility = View.GONE
            binding.tvPause.visibility = View.VISIBLE
            binding.tvLap.visibility = View.VISIBLE
            LogEventManager.logEvent(context, "stopwatch_resume_click")
        }
        binding.tvReset.setOnClickListener {
            // Returns to the idle layout, where only Start stays visible, and empties the lap list
            // to match the reset timer.
            countdownTimer.reset()
            LogEventManager.logEvent(context, "stopwatch_reset_click")
            list.clear()
            adapter.notifyDataSetChanged()
            binding.tvResume.visibility = View.GONE
            binding.tvReset.visibility = View.GONE
            binding.tvPause.visibility = View.GONE
            binding.tvLap.visibility = View.GONE
            binding.tvStart.visibility = View.VISIBLE
        }
    }
}
