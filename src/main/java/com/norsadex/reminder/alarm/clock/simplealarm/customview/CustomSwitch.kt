/*
 * Draws an on/off switch from an inflated layout in which a thumb slides inside a track, with
 * drawables chosen by state and optionally set from XML attributes. Every state change, whether
 * from a tap or from the isChecked setter, goes through handleWhenChangingChecked, which swaps
 * backgrounds, animates the thumb and notifies the listener. The first pass is posted to the track
 * so that it runs once widths are measured.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.norsadex.reminder.alarm.clock.simplealarm.R

class CustomSwitch : RelativeLayout {
    private lateinit var track: RelativeLayout
    private lateinit var thumb: View
    private lateinit var view : View
    /**
     * When false, taps still run the click callback but no longer toggle the state.
     */
    private var enable = true
    private var checked = false
    private var onClick : (() -> Unit)? = null
    private var trackActiveResourceId = R.drawable.custom_switch_track_active
    private var trackInactiveResourceId = R.drawable.custom_switch_track_inactive
    private var thumbActiveResourceId = R.drawable.custom_switch_thumb_active
    private var thumbInactiveResourceId = R.drawable.custom_switch_thumb_inactive
    /**
     * Defaults to a no-op so handleWhenChangingChecked can call it without a null check; it
     * receives null as the button argument.
     */
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, _ -> }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Reads the initial state and the four drawables; each falls back to the same default as
        // its field initializer when the attribute is absent.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch, 0, 0)
        // Attribute indices within R.styleable.CustomSwitch
        checked = ta.getBoolean(0, false)
        trackActiveResourceId = ta.getResourceId(3, R.drawable.custom_switch_track_active)
        trackInactiveResourceId = ta.getResourceId(4, R.drawable.custom_switch_track_inactive)
        thumbActiveResourceId = ta.getResourceId(1, R.drawable.custom_switch_thumb_active)
        thumbInactiveResourceId = ta.getResourceId(2, R.drawable.custom_switch_thumb_inactive)
        ta.recycle()
        // init runs after the attributes are read, so the first posted update already uses them.
        init()
    }

    private fun handleWhenChangingChecked() {
        if (checked) {
            track.setBackgroundResource(trackActiveResourceId)
            thumb.setBackgroundResource(thumbActiveResourceId)
            // Checked rests the thumb at translationX 0, animating from wherever it currently
            // sits.
            val anim = ValueAnimator.ofFloat(thumb.translationX, 0f)
            anim.addUpdateListener { thumb.translationX = anim.animatedValue as Float }
            anim.duration = 150
            anim.start()
        } else {
            track.setBackgroundResource(trackInactiveResourceId)
            thumb.setBackgroundResource(thumbInactiveResourceId)
            // Usable travel is the track width minus the thumb's right margin counted on both
            // sides; a 100 px track with a 4 px margin gives 92, so a 40 px thumb slides to -52.
            val trackWidth =
                track.width - ((thumb.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) * 2
            val anim = ValueAnimator.ofFloat(0f, -(trackWidth - thumb.width).toFloat())
            anim.addUpdateListener { thumb.translationX = anim.animatedValue as Float }
            anim.duration = 150
            anim.start()
        }
        // Fires on every call, including the initial posted pass, right after the animation
        // starts.
        onCheckedChangeListener.onCheckedChanged(null, checked)
    }

    private fun init() {
        view = View.inflate(context, R.layout.custom_switch, this)
        thumb = view.findViewById<View>(R.id.thumb)
        track = view.findViewById<RelativeLayout>(R.id.track)

        // Posting defers the first update until after layout, when the widths are known; run
        // earlier, both widths would be 0 and the unchecked offset would be 0.
        track.post { handleWhenChangingChecked() }
        // View.inflate with this as root returns this, so the listener covers the whole switch.
        view.setOnClickListener {
            onClick?.invoke()
            if (enable) {
                checked = !checked
                handleWhenChangingChecked()
            }
        }
    }

    var isChecked: Boolean
        get() = checked
        set(value) {
            // Setting the same value does nothing, so the listener is not called.
            if (checked != value) {
                checked = value
                handleWhenChangingChecked()
            }
        }

    fun setEnable(enable: Boolean){
        this.enable = enable
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    /**
     * Takes a Kotlin function, so it overloads View.setOnClickListener rather than replacing it;
     * the callback runs on every tap, even when toggling is disabled.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        this.onClick = onClick
    }
}
