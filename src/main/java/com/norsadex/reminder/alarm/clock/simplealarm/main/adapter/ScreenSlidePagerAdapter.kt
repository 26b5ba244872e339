/*
 * Feeds a ViewPager2 with three GuideFragment pages. Each page is created new and given its index
 * in a bundle under the "position" key.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.GuideFragment

/**
 * fa must not be null, or construction throws.
 */
class ScreenSlidePagerAdapter(fa: FragmentActivity?) : FragmentStateAdapter(fa!!) {
    val ARG_OBJECT = "position"

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val fragment = GuideFragment()
        fragment.arguments = Bundle().apply {
            // Our object is just an integer :-P
            putInt(ARG_OBJECT, position)
        }
        return fragment
    }
}
