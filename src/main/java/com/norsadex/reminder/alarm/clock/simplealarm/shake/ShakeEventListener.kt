/*
 * Turns raw accelerometer readings into shake callbacks, keeping the time of the last reported
 * shake as its only state besides the listener.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Accelerometer listener that reports a shake when the acceleration beyond gravity passes a
 * threshold, at most once per MIN_INTERVAL_MS.
 */
class ShakeEventListener : SensorEventListener {

    interface OnShakeListener {
        fun onShake()
    }

    private var listener: OnShakeListener? = null
    private var lastShake = 0L

    fun setOnShakeListener(listener: OnShakeListener) {
        this.listener = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Events without a sensor are still measured; only other sensor types are ignored.
        if (event.sensor?.type != null && event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // At rest the result is about 1; a reading of 24.5 m/s² gives about 2.5, above the 2.2
        // threshold.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        // lastShake starts at 0, so the first strong reading always counts.
        if (gForce > SHAKE_THRESHOLD_G && now - lastShake > MIN_INTERVAL_MS) {
            lastShake = now
            listener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_THRESHOLD_G = 2.2f
        const val MIN_INTERVAL_MS = 500L
    }
}
