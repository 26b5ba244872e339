package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The four home tabs of MainActivity, in bottom-bar order: 0 alarm, 1 stopwatch, 2 timer,
 * 3 world clock. Only the shown tab is resumed, so a tab left behind gets onPause.
 */
class MainAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 4

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AlarmFragment()
        1 -> StopWatchFragment()
        2 -> TimerFragment()
        else -> WorldClockFragment()
    }
}
