/*
 * Shows elapsed time counting up as HH:MM:SS in a TextView. It does this with a CountDownTimer
 * that counts down from Long.MAX_VALUE, turning the shrinking remainder into growing elapsed time.
 * The constructor only builds the timer, so nothing ticks until start or resume runs. pause keeps
 * timeLeft and timeCurent, and resume builds a new timer from the saved timeLeft.
 */
package com.norsadex.reminder.alarm.clock.simplealarm

import android.os.CountDownTimer
import android.widget.TextView
import java.util.concurrent.TimeUnit

class InfiniteCountdownTimer(private val textView: TextView) {
    private lateinit var countDownTimer: CountDownTimer
    private var isPaused = false
    private val INTERVAL_MS: Long = 1000 // One second
    private var timeLeft: Long = Long.MAX_VALUE
    private var timeCurent: Long = 0

    init {
        createCountDownTimer()
    }

    private fun createCountDownTimer() {
        countDownTimer = object : CountDownTimer(timeLeft, INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isPaused) {
                    // Elapsed time grows by the time gone since the previous tick; the tick a
                    // timer gives at once when it starts adds nothing.
                    timeCurent += timeLeft - millisUntilFinished
                    // Saving the remainder keeps each later step at one interval. Starting from
                    // Long.MAX_VALUE, a tick at MAX_VALUE - 1000 adds 1000 ms.
                    timeLeft = millisUntilFinished
                    textView.text = formatTime(timeCurent)
                }
            }

            override fun onFinish() {
                timeLeft = Long.MAX_VALUE // Tự động đặt lại
                timeCurent = 0
                createCountDownTimer()
                countDownTimer.start()
            }
        }
    }

    private fun formatTime(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        // For 3,725,000 ms this gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
        // "01:02:05". Hours are not wrapped.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun resume() {
        isPaused = false
        createCountDownTimer()
        countDownTimer.start()
    }

    fun pause() {
        countDownTimer.cancel()
        isPaused = true
    }

    fun start() {
        isPaused = false
        countDownTimer.cancel()
        createCountDownTimer()
        countDownTimer.start()
    }

    fun reset() {
        countDownTimer.cancel()
        timeLeft = Long.MAX_VALUE
        timeCurent = 0
        textView.text = formatTime(timeCurent)
    }
}
