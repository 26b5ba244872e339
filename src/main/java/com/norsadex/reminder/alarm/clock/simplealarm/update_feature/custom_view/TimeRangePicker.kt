package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.utils.createClockRenderer
import java.util.Locale
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A circular 24-hour range picker: a ring with midnight at the top, a start thumb (bedtime) and an
 * end thumb (wake-up) that are dragged around it, and the range between them drawn from start to
 * end clockwise. Times are minutes from midnight; dragging moves a thumb in steps of five minutes.
 * Setting [startTimeMinutes] or [endTimeMinutes] in code does not call the listener.
 */
class TimeRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    class Time(val hour: Int, val minute: Int) {
        override fun toString(): String = String.format(Locale.ROOT, "%02d:%02d", hour, minute)
    }

    class TimeDuration(val hour: Int, val minute: Int, val durationMinutes: Int) {
        override fun toString(): String = String.format(Locale.ROOT, "%d:%02d", hour, minute)
    }

    interface OnTimeChangeListener {
        fun onStartTimeChange(startTime: Time)
        fun onEndTimeChange(endTime: Time)
        fun onDurationChange(duration: TimeDuration)

        /** false while a thumb is held (the page must not scroll), true once it is let go. */
        fun onMoveUpMotionIcon(isTouch: Boolean)
    }

    private val density = resources.displayMetrics.density
    private val sliderWidth = 32 * density
    private val iconSize = 20 * density

    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = sliderWidth
        color = Color.parseColor("#E5E5EA")
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = sliderWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#0A84FF")
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val arcRect = RectF()

    private var thumbIconStart: Drawable? = null
    private var thumbIconEnd: Drawable? = null
    private var onTimeChangeListener: OnTimeChangeListener? = null
    private val clockRenderer: ClockRenderer = createClockRenderer(DefaultClockRenderer::class.java.name, this)

    private var start = 22 * 60
    private var end = 6 * 60
    private var activeThumb = THUMB_NONE

    var startTimeMinutes: Int
        get() = start
        set(value) {
            start = normalize(value)
            invalidate()
        }

    var endTimeMinutes: Int
        get() = end
        set(value) {
            end = normalize(value)
            invalidate()
        }

    /** Minutes from start to end going clockwise (over midnight when end is earlier than start). */
    val durationMinutes: Int
        get() = normalize(end - start)

    fun setThumbColor(color: Int) {
        thumbPaint.color = color
        invalidate()
    }

    fun setSliderColor(color: Int) {
        sliderPaint.color = color
        invalidate()
    }

    fun setSliderRangeColor(color: Int) {
        rangePaint.color = color
        invalidate()
    }

    fun setThumbIconStart(drawable: Drawable?) {
        thumbIconStart = drawable
        invalidate()
    }

    fun setThumbIconEnd(drawable: Drawable?) {
        thumbIconEnd = drawable
        invalidate()
    }

    fun setOnTimeChangeListener(listener: OnTimeChangeListener) {
        onTimeChangeListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val preferred = (280 * density).toInt()
        val w = resolveSize(preferred, widthMeasureSpec)
        val h = resolveSize(preferred, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    /** Radius of the middle line of the ring. */
    private fun ringRadius(): Float {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        return min(w, h) / 2f - sliderWidth / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = ringRadius()
        if (r <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, r, sliderPaint)
        clockRenderer.render(canvas, r - sliderWidth / 2f)

        arcRect.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawArc(arcRect, canvasAngle(start), durationMinutes * 360f / MINUTES_PER_DAY, false, rangePaint)

        drawThumb(canvas, cx, cy, r, start, thumbIconStart)
        drawThumb(canvas, cx, cy, r, end, thumbIconEnd)
    }

    private fun drawThumb(canvas: Canvas, cx: Float, cy: Float, r: Float, minutes: Int, icon: Drawable?) {
        val angle = Math.toRadians(canvasAngle(minutes).toDouble())
        val x = cx + r * cos(angle).toFloat()
        val y = cy + r * sin(angle).toFloat()
        canvas.drawCircle(x, y, sliderWidth / 2f - 2 * density, thumbPaint)
        icon?.let {
            val half = iconSize / 2f
            it.setBounds((x - half).toInt(), (y - half).toInt(), (x + half).toInt(), (y + half).toInt())
            it.draw(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        val minutes = touchMinutes(dx, dy)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A thumb is taken when the touch is on the outer half of the dial and within
                // 80 minutes (20 degrees) of it; the nearer thumb wins.
                if (hypot(dx, dy) < ringRadius() / 2f) return false
                val toStart = circularDistance(minutes, start)
                val toEnd = circularDistance(minutes, end)
                activeThumb = when {
                    min(toStart, toEnd) > GRAB_MINUTES -> THUMB_NONE
                    toStart <= toEnd -> THUMB_START
                    else -> THUMB_END
                }
                if (activeThumb == THUMB_NONE) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                onTimeChangeListener?.onMoveUpMotionIcon(false)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (activeThumb == THUMB_NONE) return false
                val snapped = normalize((minutes / STEP_MINUTES.toFloat()).roundToInt() * STEP_MINUTES)
                if (activeThumb == THUMB_START && snapped != start) {
                    start = snapped
                    onTimeChangeListener?.onStartTimeChange(Time(start / 60, start % 60))
                    notifyDuration()
                } else if (activeThumb == THUMB_END && snapped != end) {
                    end = snapped
                    onTimeChangeListener?.onEndTimeChange(Time(end / 60, end % 60))
                    notifyDuration()
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (activeThumb == THUMB_NONE) return false
                activeThumb = THUMB_NONE
                parent?.requestDisallowInterceptTouchEvent(false)
                onTimeChangeListener?.onMoveUpMotionIcon(true)
                return true
            }
        }
        return activeThumb != THUMB_NONE
    }

    private fun notifyDuration() {
        val duration = durationMinutes
        onTimeChangeListener?.onDurationChange(TimeDuration(duration / 60, duration % 60, duration))
    }

    /** Minutes from midnight at the angle of (dx, dy) from the centre; midnight is at the top. */
    private fun touchMinutes(dx: Float, dy: Float): Int {
        val degrees = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())) + 90.0
        return normalize((((degrees + 360.0) % 360.0) / 360.0 * MINUTES_PER_DAY).roundToInt())
    }

    private fun canvasAngle(minutes: Int): Float = minutes * 360f / MINUTES_PER_DAY - 90f

    private fun circularDistance(a: Int, b: Int): Int {
        val d = abs(a - b) % MINUTES_PER_DAY
        return min(d, MINUTES_PER_DAY - d)
    }

    private fun normalize(minutes: Int): Int = ((minutes % MINUTES_PER_DAY) + MINUTES_PER_DAY) % MINUTES_PER_DAY

    private companion object {
        const val MINUTES_PER_DAY = 24 * 60
        const val STEP_MINUTES = 5
        const val GRAB_MINUTES = 80
        const val THUMB_NONE = 0
        const val THUMB_START = 1
        const val THUMB_END = 2
    }
}
