package com.norsadex.reminder.alarm.clock.simplealarm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The container of time_picker_dialog; no code drives it beyond inflating it.
 */
class TimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
