/*
 * Blocks swiping in a ViewPager while paging is off by refusing both to intercept and to handle
 * touch events; with paging on, both calls defer to ViewPager.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var isPagingEnabled = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * The short-circuit keeps the superclass from seeing the event at all while paging is
     * disabled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return this.isPagingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return this.isPagingEnabled && super.onTouchEvent(ev)
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.isPagingEnabled = enabled
    }
}
