/*
 * Runs a countdown timer screen: three wheels pick hours, minutes and seconds, and Start turns
 * them into milliseconds that drive two CountDownTimers. One timer refreshes the HH:MM:SS text
 * each second and keeps the remaining time; the other lowers a progress bar by one step per
 * hundredth of the total. Pause cancels both and keeps the remaining time, and Resume restarts
 * both from it. When the per-second timer finishes it plays the stored timer ringtone and/or
 * vibration, shows Stop, and triggers the Cancel handler to bring back the picker. The ringtone
 * choice and the vibrate setting are read from LocalStorageUtils under fixed keys, and the vibrate
 * setting is also written there.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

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
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.common.Common
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentTimerBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.ui.RingtoneSelectionActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.LocalStorageUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.RingtoneUtils
import com.amazic.library.ads.admob.AdmobApi
import com.kevin.wheel.WheelView
import java.util.Locale

class TimerFragment : Fragment() {
    companion object {
        /**
         * Set to true just before the ringtone selection screen is opened.
         */
        var isReloadAd: Boolean = true
        var isReloadAdLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    }

    lateinit var binding: FragmentTimerBinding

    /**
     * Remaining time for the progress timer; it is copied from millisecondsLeftStep on every tick,
     * on pause and on resume, so both timers restart from the same point.
     */
    private var millisecondsLeftPro: Long = 0
    /**
     * Remaining time kept by the per-second timer's onTick, used to restart after a pause and to
     * format the countdown text.
     */
    private var millisecondsLeftStep: Long = 0
    /**
     * Total chosen time in milliseconds, for example 1 h 2 m 3 s gives 3723000; it also sets the
     * progress timer's tick interval.
     */
    var totalTime = 0
    private var countDownTimerStep: CountDownTimer? = null
    private var countDownTimerPro: CountDownTimer? = null
    var mediaPlayer: MediaPlayer? = null

    /**
     * Updated by the wheel listeners in select(); they start at 0 to match each wheel's initial
     * position.
     */
    var hours: Int = 0
    var minutes: Int = 0
    var seconds: Int = 0

    private var statusButton = Common.STATUS_START
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogEventManager.logEvent(context, "timer_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTimerBinding.inflate(layoutInflater)
        (requireActivity() as BaseActivity).loadNative(
            requireActivity(),
            this,
            binding.frAds,
            "native_timer",
            AdmobApi.getInstance().getListIDByName("native_timer"),
            R.layout.native_small_ads_with_button_bellow,
            R.layout.shimmer_native_small_with_button_bellow,
            R.layout.native_small_ads_with_button_bellow,
            R.layout.shimmer_native_small_with_button_bellow
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so a change to Common.keepTheScreenOn takes effect when the
        // screen comes back.
        if (Common.keepTheScreenOn) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        try {
            // The label shows the stored ringtone name only when ringtones are on and a JSON value
            // exists under key_timer_ringtone; otherwise it shows the "never" string. Any
            // exception leaves the label as it was.
            if (RingtoneUtils.isRingtoneOn(requireActivity())) {
                val ringtoneJSon =
                    LocalStorageUtils.readData(
                        requireActivity(), "key_timer_ringtone"
                    ) as String?
                if (ringtoneJSon != null) {
                    val ringtone = Ringtone.fromJson(ringtoneJSon)
                    binding.tvRingtoneValue.text = ringtone.name
                } else {
                    binding.tvRingtoneValue.setText(R.string.never)
                }
            } else {
                binding.tvRingtoneValue.setText(R.string.never)
            }
        } catch (e: Exception) {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        select()
        binding.tvStart.setOnClickListener {
            LogEventManager.logEvent(context, "timer_start_click")
            // Converts the wheel values to milliseconds, for example 0 h 1 m 30 s gives 60000 +
            // 30000 = 90000.
            totalTime = 3600 * hours * 1000 + 60 * minutes * 1000 + seconds * 1000

            // The bar starts full because the progress timer subtracts one on each tick.
            binding.pbTime.progress = 100
            millisecondsLeftStep = totalTime.toLong()
            millisecondsLeftPro = totalTime.toLong()
            // A zero total shows the set_time toast and starts no timer.
            if (millisecondsLeftStep > 0) {
                binding.root1.visibility = View.VISIBLE
                binding.root2.visibility = View.GONE
                binding.tvStart.visibility = View.GONE
                binding.textViewCountdown.text =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0)
                startTimer()
            } else {
                Toast.makeText(
                    requireActivity(), requireActivity().getString(R.string.set_time), Toast.LENGTH_SHORT
                ).apply {
                    setGravity(Gravity.BOTTOM, 5, 0)
                    show()
                }
            }
        }
        // Hidden until playEffect shows it when the countdown ends.
        binding.tvStop.visibility = View.GONE
        binding.tvStop.setOnClickListener {
            stopEffect()
        }

        // Restores the picker layout and Pause/Resume buttons and cancels both timers. The step
        // timer's onFinish also runs this through performClick.
        binding.tvCancel.setOnClickListener {
            binding.root1.visibility = View.GONE
            binding.root2.visibility = View.VISIBLE
            binding.tvStart.visibility = View.VISIBLE
            binding.tvResume.visibility = View.GONE
            binding.tvPause.visibility = View.VISIBLE
            countDownTimerPro?.cancel()
            countDownTimerStep?.cancel()
            binding.pbTime.progress = 100
            binding.textViewCountdown.text =
                String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0)
            LogEventManager.logEvent(context, "time_cancel_click")
        }

        binding.tvPause.setOnClickListener {
            pauseTimer()
            LogEventManager.logEvent(context, "time_pause_click")
        }
        binding.tvResume.setOnClickListener {
            // Realigns the progress timer's duration with the time the per-second timer last
            // reported.
            millisecondsLeftPro = millisecondsLeftStep
            binding.tvResume.visibility = View.GONE
            binding.tvPause.visibility = View.VISIBLE
            if (millisecondsLeftStep > 0) {
                startTimer()
            } else {
                Toast.makeText(
                    requireActivity(), requireActivity().getString(R.string.set_time), Toast.LENGTH_SHORT
                ).apply {
                    setGravity(Gravity.BOTTOM, 5, 0)
                    show()
                }
            }
            LogEventManager.logEvent(context, "time_resume_click")
        }

        binding.llRingtoneNameAndNextIcon.setOnClickListener {
            LogEventManager.logEvent(context, "time_ringtone_click")
            // Set before leaving, so the ringtone label is read again in onStart when this
            // fragment returns.
            isReloadAd=true
            startActivity(
                Intent(
                    requireActivity(), RingtoneSelectionActivity::class.java
                )
            )
        }

        // The switch is set from storage before the listener is attached, so this initial value is
        // not written back; it defaults to false when nothing is stored.
        binding.vibrateSwitch.isChecked =
            (LocalStorageUtils.readData(requireActivity(), "key_vibrate") as Boolean?) ?: false
        binding.vibrateSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                LogEventManager.logEvent(context, "time_vibrate_on")
            }
            LocalStorageUtils.writeData(requireActivity(), "key_vibrate", isChecked)
        }
    }

    /**
     * Fills the wheels with 0..12 hours and 0..59 minutes and seconds, each starting at position
     * 0. The listeners cast the selected item to Int, which holds because only Int lists are
     * supplied.
     */
    private fun select() {

        binding.secondWheelView.setDataItems((0..59).toList())
        binding.secondWheelView.setSelectedItemPosition(0)
        binding.hourWheelView.setDataItems((0..12).toList())
        binding.hourWheelView.setSelectedItemPosition(0)
        binding.minuteWheelView.setDataItems((0..59).toList())
        binding.minuteWheelView.setSelectedItemPosition(0)

        binding.hourWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, pos: Int) {
                hours = data as Int
                LogEventManager.logEvent(context, "timer_set_click")
            }
        })
        binding.minuteWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, pos: Int) {
                minutes = data as Int
                LogEventManager.logEvent(context, "timer_set_click")
            }
        })
        binding.secondWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, pos: Int) {
                seconds = data as Int
                LogEventManager.logEvent(context, "timer_set_click")
            }
        })
    }

    private fun startTimer() {
        // Stops any ringtone or vibration still running from a previous finish before a new
        // countdown begins.
        stopEffect()
        countDownTimerStep = object : CountDownTimer(millisecondsLeftStep, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                millisecondsLeftStep = millisUntilFinished
                millisecondsLeftPro = millisecondsLeftStep
                updateCountDownText()
            }

            // Plays the alert, stops the progress timer and refills the bar, shows the full chosen
            // time, then runs the Cancel handler to return to the picker.
            override fun onFinish() {
                playEffect()
                countDownTimerPro?.cancel()
                binding.pbTime.progress = 100
                statusButton = Common.STATUS_START
                updateCountDownText2()
                binding.tvCancel.performClick()
            }
        }.start()
        // Ticks once per hundredth of the total time, one progress step each
        countDownTimerPro = object : CountDownTimer(
            millisecondsLeftPro, totalTime.toLong() / 100
        ) {
            // Each tick removes one percent. For example, a 60000 ms total ticks every 600 ms,
            // giving about 100 steps down from 100.
            override fun onTick(millisUntilFinished: Long) {
                binding.pbTime.progress = binding.pbTime.progress - 1
                Log.e("timerPro", binding.pbTime.progress.toString())
            }

            // Nothing is done here; the step timer's onFinish resets the bar.
            override fun onFinish() {
            }
        }.start()

    }

    /**
     * The bar keeps its current value, so Resume continues from it. For example, a 60000 ms total
     * paused at 30000 leaves the bar near 50, and the restarted timer (30000 ms at 600 ms) removes
     * about 50 more.
     */
    private fun pauseTimer() {
        countDownTimerStep?.cancel()
        countDownTimerPro?.cancel()
        binding.tvResume.visibility = View.VISIBLE
        binding.tvPause.visibility = View.GONE
        millisecondsLeftPro = millisecondsLeftStep

    }


    /**
     * Returns early when ringtones are off and the vibrate switch is off. A ringtone plays only if
     * a stored JSON exists, with stopEffect passed as its callback. Vibration follows the switch.
     * Any exception is swallowed, which can leave Stop hidden.
     */
    fun playEffect() {
        try {
            if (!RingtoneUtils.isRingtoneOn(requireActivity()) && !binding.vibrateSwitch.isChecked) return

            if (RingtoneUtils.isRingtoneOn(requireActivity())) {
                val ringtoneJson = LocalStorageUtils.readData(
                    requireActivity(), "key_timer_ringtone"
                ) as String?
                if (ringtoneJson != null) {
                    val ringtone = Ringtone.fromJson(ringtoneJson)
                    RingtoneUtils.playRingtone(
                        requireActivity(), ringtone.uri!!
                    ) {
                        stopEffect()
                    }
                }
            }

            if (binding.vibrateSwitch.isChecked) {
                val period = longArrayOf(0, 600, 800)
                Common.playVibrate(requireActivity(), period, 0)
            }
            binding.tvStop.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }


    /**
     * Called from the Stop button, from startTimer, from onPause and as the ringtone callback.
     */
    private fun stopEffect() {
        RingtoneUtils.stopRingtone()
        Common.stopVibrate(requireActivity())
        binding.tvStop.visibility = View.GONE
    }

    /**
     * For example, 3723000 ms is 3723 s, which gives 1 h, 2 m and 3 s, shown as "01:02:03". Hours
     * are not wrapped, which fits the 12-hour wheel limit.
     */
    private fun updateCountDownText() {
        val hours = (millisecondsLeftStep / 1000).toInt() / 3600
        val minutes = ((millisecondsLeftStep / 1000).toInt() / 60) % 60
        val seconds = (millisecondsLeftStep / 1000).toInt() % 60

        val timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        binding.textViewCountdown.text = timeLeftFormatted
    }

    /**
     * Formats the chosen total, not the remaining time, with the same arithmetic as
     * updateCountDownText.
     */
    private fun updateCountDownText2() {
        val hours = totalTime / 1000 / 3600
        val minutes = (totalTime / 1000 / 60) % 60
        val seconds = totalTime / 1000 % 60

        val timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        binding.textViewCountdown.text = timeLeftFormatted
    }


    /**
     * Silences the alert whenever the fragment leaves the foreground; the countdown timers are not
     * cancelled here.
     */
    override fun onPause() {
        super.onPause()
        stopEffect()
    }

    /**
     * Cancels both timers so their callbacks stop touching the binding after destruction, then
     * stops and releases mediaPlayer if it is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimerStep?.cancel()
        countDownTimerPro?.cancel()

        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun onStop() {

        // super.onStop runs inside the try, so an exception from it or from mediaPlayer is printed
        // instead of thrown.
        try {
            super.onStop()
            mediaPlayer?.stop()
            mediaPlayer?.release()
        }
        catch (e:java.lang.Exception){
            e.printStackTrace()
        }

    }

}
