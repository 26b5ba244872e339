/*
 * Lets the user pick hours, minutes and seconds on three wheels, then counts down, showing
 * HH:MM:SS text and a progress bar. Two CountDownTimers run side by side: one ticks every second
 * and updates the remaining time and the text, while the other updates only the bar. Pause cancels
 * both and keeps the remaining milliseconds, and resume restarts both from that value. On finish
 * it plays the stored ringtone and/or vibration, then resets the screen. A companion flag and a
 * LiveData, shared by every instance, decide when the native ad reloads.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.AdsManager
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.common.Common
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentTimerBinding
import com.norsadex.reminder.alarm.clock.simplealarm.main.RingtoneSelectionActivity
import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.LocalStorageUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.RingtoneUtils
import com.amazic.ads.service.AdmobApi
import com.kevin.wheel.WheelView
import java.util.Locale

class TimerFragment : Fragment() {
    /**
     * The wheel listeners set these three values, and the start click turns them into totalTime in
     * milliseconds. For 1 h 2 m 3 s, totalTime is 3,723,000. totalTime is also the denominator of
     * the progress bar.
     */
    var hours: Int = 0
    var minutes: Int = 0
    var seconds: Int = 0
    var totalTime: Int = 0
    var mediaPlayer: MediaPlayer? = null

    private var timerPro: CountDownTimer? = null
    /**
     * Remaining milliseconds that the bar timer starts from. Pause and resume copy timeStep into
     * it so both timers restart from the same point.
     */
    private var timePro2 = 0L
    private var statusButton = Common.STATUS_START

    lateinit var binding: FragmentTimerBinding

    private var timerStep: CountDownTimer? = null
    /**
     * Remaining milliseconds, written on each one-second tick. After a pause it holds the last
     * tick's value, not the exact time left.
     */
    private var timeStep = 0L


    /**
     * Clears both reload flags first, so onResume and the LiveData observer do not load again
     * until something sets them back to true. It then shows a shimmer placeholder in frAds while
     * AdsManager loads the "native_timer" ad IDs into the same container.
     */
    private fun loadNative() {
        isReloadAd = false
        isReloadAdLiveData.value = false
        binding.frAds.removeAllViews()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.shimmer_ads_native_small, null)
        binding.frAds.addView(view)
        val adsListIdBanner = AdmobApi.getInstance().getListIDByName("native_timer")

        AdsManager().loadAdsNativeFlow(
            context,
            adsListIdBanner,
            binding.frAds,
            R.layout.layout_ads_native_small,
            SharePrefRemote.get_config(context, SharePrefRemote.native_timer)
        )
    }


    /**
     * Expects timeStep and timePro2 to be equal and above zero, which the start and resume clicks
     * ensure. stopEffect runs first, so any ringing left from a previous run ends before counting
     * starts.
     */
    private fun startTimer() {
        stopEffect()
        timerStep = object : CountDownTimer(timeStep, 1000) {
            override fun onTick(milisecond: Long) {
                timeStep = milisecond
                timePro2 = milisecond
                updateCountDownText()
            }

            // performClick runs the cancel handler, which brings back the wheel panel, resets the
            // bar and sets the text to 00:00:00.
            override fun onFinish() {
                playEffect()
                timerPro?.cancel()
                binding.pbTime.progress = 100
                statusButton = Common.STATUS_START
                updateCountDownText2()
                binding.tvCancel.performClick()
            }
        }.start()

        // Sets the bar to the share of the total time still left, in 100 ticks over the remaining time
        timerPro = object : CountDownTimer(timePro2, timePro2 / 100) {
            override fun onTick(millisUntilFinished: Long) {
                // The arithmetic is done in Long because millisUntilFinished is a Long. With
                // totalTime 60,000 and 30,000 left, the bar shows 50.
                binding.pbTime.progress = (millisUntilFinished * 100 / totalTime).toInt()
                Log.e("timerPro", binding.pbTime.progress.toString())
            }

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Swaps the Pause button for Resume and copies the last ticked time into timePro2, so the bar
     * resumes where the text stopped.
     */
    private fun pauseTimer() {
        timerStep?.cancel()
        timerPro?.cancel()
        binding.tvResume.visibility = View.VISIBLE
        binding.tvPause.visibility = View.GONE
        timePro2 = timeStep
    }

    /**
     * Returns early when neither the ringtone setting nor the vibrate switch is on. The ringtone
     * is read as JSON stored under "key_timer_ringtone", and its completion callback calls
     * stopEffect. Any exception is swallowed, so tvStop stays hidden if something earlier throws.
     */
    fun playEffect() {
        try {
            if (!RingtoneUtils.isRingtoneOn(requireActivity()) && !binding.vibrateSwitch.isChecked) return

            if (RingtoneUtils.isRingtoneOn(requireActivity())) {
                val ringtone = LocalStorageUtils.readData(
                    requireActivity(),
                    "key_timer_ringtone"
                ) as String?

                if (ringtone != null) {
                    val ringtoneObj = Ringtone.fromJson(ringtone)
                    RingtoneUtils.playRingtone(requireActivity(), ringtoneObj.uri!!) {
                        stopEffect()
                    }
                }

            }

            if (binding.vibrateSwitch.isChecked) {
                Common.playVibrate(
                    requireActivity(),
                    longArrayOf(0, 600, 800), 0
                )
            }
            binding.tvStop.visibility = View.VISIBLE
        } catch (_: Exception) {

        }
    }

    /**
     * Called from startTimer, onPause and the stop button, so sound and vibration end whenever a
     * run restarts or the fragment loses the foreground.
     */
    private fun stopEffect() {
        RingtoneUtils.stopRingtone()
        Common.stopVibrate(requireActivity())
        binding.tvStop.visibility = View.GONE
    }

    companion object {
        var isReloadAd = true
        var isReloadAdLiveData = MutableLiveData(true)
    }

    /**
     * Truncates to whole seconds before splitting. For 3,723,400 ms this gives 3723 s, which
     * splits into h=1, m=2, s=3 and shows "01:02:03".
     */
    private fun updateCountDownText() {
        val h = (timeStep / 1000).toInt() / 3600
        val m = ((timeStep / 1000).toInt() / 60) % 60
        val s = (timeStep / 1000).toInt() % 60

        val cc = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d", h, m, s
        )
        binding.textViewCountdown.text = cc
    }


    /**
     * Same split as updateCountDownText, but it uses Int arithmetic on totalTime, the full chosen
     * duration.
     */
    private fun updateCountDownText2() {
        val h = totalTime / 1000 / 3600
        val m = (totalTime / 1000 / 60) % 60
        val s = (totalTime / 1000) % 60

        val cc = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d", h, m, s
        )
        binding.textViewCountdown.text = cc
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogEventManager.logEvent(context, "timer_view")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTimerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Cancels both timers so their callbacks stop writing to the binding after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerStep?.cancel()
        timerPro?.cancel()
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the sound and vibration stop here; both timers keep running while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        stopEffect()
    }

    /**
     * The ringtone row sets isReloadAd to true before opening RingtoneSelectionActivity, so coming
     * back from it loads a fresh ad.
     */
    override fun onResume() {
        super.onResume()
        if (isReloadAd) {
            loadNative()
        }
    }

    /**
     * Applies the keep-screen-on setting from Common each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        if (Common.keepTheScreenOn) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Also refreshes the ringtone label on every start, so a choice made in
        // RingtoneSelectionActivity shows on return. The label shows R.string.never when ringtones
        // are off or nothing is stored, and parse errors are ignored.
        try {
            if (RingtoneUtils.isRingtoneOn(requireActivity())) {
                val ringtone = LocalStorageUtils.readData(
                    requireActivity(),
                    "key_timer_ringtone"
                ) as String?

                if (ringtone != null) {
                    val ringtoneObj = Ringtone.fromJson(ringtone)
                    binding.tvRingtoneValue.text = ringtoneObj.name
                } else {
                    binding.tvRingtoneValue.setText(R.string.never)
                }
            } else {
                binding.tvRingtoneValue.setText(R.string.never)
            }
        } catch (_: Exception) {

        }
    }


    override fun onStop() {
        try {
            super.onStop()
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The hour wheel holds 0..12 inclusive (13 values), and the minute and second wheels hold
     * 0..59. Each listener casts the selected item to Int, which matches these Int lists. The
     * fields stay 0 until the user scrolls.
     */
    private fun select() {
        binding.secondWheelView.setDataItems((0 until 60).toList())
        binding.secondWheelView.setSelectedItemPosition(0)


        binding.hourWheelView.setDataItems((0..12).toList())
        binding.hourWheelView.setSelectedItemPosition(0)

        binding.minuteWheelView.setDataItems((0 until 60).toList())
        binding.minuteWheelView.setSelectedItemPosition(0)

        binding.hourWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                hours = data as Int
                LogEventManager.logEvent(context, "timer_set_click")
            }
        })

        binding.minuteWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                minutes = data as Int
                LogEventManager.logEvent(context, "timer_set_click")
            }
        })

        binding.secondWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                seconds = data as Int
                LogEventManager.logEvent(context, "timer_set_click")
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        select()
        // Loads an ad whenever the LiveData turns true. loadNative sets it back to false, and that
        // false emission does nothing here.
        isReloadAdLiveData.observe(viewLifecycleOwner) {
            if (it) loadNative()
        }
        binding.tvStart.setOnClickListener {
            LogEventManager.logEvent(context, "timer_start_click")
            // The largest choice, 12 h 59 m 59 s, gives 46,799,000 ms, which fits in an Int.
            totalTime = hours * 3600 * 1000 + minutes * 60 * 1000 + seconds * 1000
            binding.pbTime.progress = 100
            timeStep = totalTime.toLong()
            timePro2 = totalTime.toLong()

            // A total of zero shows the "set time" toast instead of starting. Otherwise root1 (the
            // countdown panel) is shown and root2 is hidden.
            if (timeStep > 0) {
                binding.root1.visibility = View.VISIBLE
                binding.root2.visibility = View.GONE
                val timeText = String.format(
                    Locale.getDefault(), "%02d:%02d:%02d",
                    0, 0, 0
                )
                binding.textViewCountdown.text = (timeText)
                startTimer()
            } else {
                val toast =
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().getString(R.string.set_time),
                        Toast.LENGTH_SHORT
                    )
                toast.setGravity(Gravity.BOTTOM, 5, 0)

                toast.show()

            }
        }
        binding.tvStop.visibility = View.GONE
        binding.tvStop.setOnClickListener {
            stopEffect()
        }
        // Returns to the wheel panel, resets Pause/Resume visibility, cancels both timers, fills
        // the bar and shows 00:00:00. onFinish also reaches this through performClick.
        binding.tvCancel.setOnClickListener {
            binding.root1.visibility = View.GONE
            binding.root2.visibility = View.VISIBLE
            binding.tvResume.visibility = View.GONE
            binding.tvPause.visibility = View.VISIBLE
            timerPro?.cancel()
            timerStep?.cancel()
            binding.pbTime.progress = 100
            val timeText = String.format(
                Locale.getDefault(), "%02d:%02d:%02d",
                0, 0, 0
            )
            binding.textViewCountdown.text = (timeText)
            LogEventManager.logEvent(context, "time_cancel_click")
        }

        binding.tvPause.setOnClickListener {
            pauseTimer()
            LogEventManager.logEvent(context, "time_pause_click")
        }

        // Copies timeStep into timePro2 before restarting, so both timers resume from the same
        // remaining time. If nothing is left, it shows the toast instead.
        binding.tvResume.setOnClickListener {
            timePro2 = timeStep
            binding.tvResume.visibility = View.GONE
            binding.tvPause.visibility = View.VISIBLE
            if (timeStep > 0) {
                startTimer()
            } else {
                val toast =
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().getString(R.string.set_time),
                        Toast.LENGTH_SHORT
                    )
                toast.setGravity(Gravity.BOTTOM, 5, 0)

                toast.show()

            }
            LogEventManager.logEvent(context, "time_resume_click")
        }


        binding.llRingtoneNameAndNextIcon.setOnClickListener {
            LogEventManager.logEvent(context, "time_ringtone_click")
            isReloadAd = true
            startActivity(Intent(requireActivity(), RingtoneSelectionActivity::class.java))
        }



        // The switch starts from the value stored under "key_vibrate", or false when nothing is
        // stored. Each change is written back under the same key, and playEffect reads the switch
        // state at finish time.
        val isVibrate =
            LocalStorageUtils.readData(requireActivity(), "key_vibrate") as Boolean? ?: false

        binding.vibrateSwitch.isChecked = isVibrate
        binding.vibrateSwitch.setOnCheckedChangeListener { _, isVibrate1 ->
            if (isVibrate1) {
            LogEventManager.logEvent(context, "time_vibrate_on")
            }
            LocalStorageUtils.writeData(
                requireActivity(),
                "key_vibrate",
                isVibrate1
            )

        }

    }

}
