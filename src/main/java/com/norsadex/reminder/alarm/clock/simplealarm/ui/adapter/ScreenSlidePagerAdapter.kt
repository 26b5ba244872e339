/*
 * Supplies four guide pages to a ViewPager2. Each page is a new GuideFragment that receives its
 * index, 0 to 3, in its arguments under the ARG_OBJECT key. The activity passed in must not be
 * null, because the constructor forces it with !!.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.GuideFragment

class ScreenSlidePagerAdapter(fa: FragmentActivity?) : FragmentStateAdapter(fa!!) {
    val ARG_OBJECT = "position"
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val fragment = GuideFragment()
        fragment.arguments = Bundle().apply {
            // The page position is the only argument
            putInt(ARG_OBJECT, position)
        }
        return fragment
    }
}
