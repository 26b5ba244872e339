/*
 * Turns a text view into a single-line scrolling marquee, applying the same settings in each of
 * the three constructors.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MovableText : AppCompatTextView {

    constructor(context: Context) : super(context) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        // The marquee scrolls only while the view is selected, and a repeat limit of -1 makes it
        // loop without end.
        isSelected = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        isSelected = true
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = -1
        isSelected = true
    }
}
