/*
 * Shows one page of an intro guide. onCreateView inflates the view binding, and onViewCreated
 * fills the image, title, body text and side arrows according to the position argument.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentGuideBinding
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide

class GuideFragment : Fragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is created.
     */
    private lateinit var mBinding: FragmentGuideBinding
    /**
     * Bundle key that callers must use to store the int page position.
     */
    val ARG_OBJECT = "position"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the binding from the fragment's own layoutInflater without attaching it to
        // container; the returned root is attached by the fragment host.
        mBinding = FragmentGuideBinding.inflate(
            layoutInflater
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any of the string lookups below.
        SystemUtil.setLocale(requireContext())
        super.onViewCreated(view, savedInstanceState)
        // If arguments is null, none of the views are set and the layout's defaults remain.
        arguments?.apply {
            // Show the intro page for the given position.
            when (getInt(ARG_OBJECT)) {
                0 -> {
                    mBinding.ivGuide.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_intro_1))
                    mBinding.tvTitleIntro.text = getString(R.string.intro_1_title)
                    mBinding.tvContentIntro.text = getString(R.string.intro_1_content)
                    mBinding.ivIntroLeft.visibility = View.GONE
                    mBinding.ivIntroRight.visibility = View.GONE
                }
                1 -> {
                    // Only this page loads its image through Glide, tied to this fragment's
                    // lifecycle; the other pages set the drawable directly.
                    Glide.with(this@GuideFragment).load(R.drawable.ic_intro_2)
                        .into(mBinding.ivGuide)
                    mBinding.tvTitleIntro.text = getString(R.string.intro_2_title)
                    mBinding.tvContentIntro.text = getString(R.string.intro_2_content)
                    // The left and right arrows are shown only on the middle page.
                    mBinding.ivIntroLeft.visibility = View.VISIBLE
                    mBinding.ivIntroRight.visibility = View.VISIBLE
                }
                else -> {
                    mBinding.ivGuide.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_intro_3))
                    mBinding.tvTitleIntro.text = getString(R.string.intro_3_title)
                    mBinding.tvContentIntro.text = getString(R.string.intro_3_content)
                    mBinding.ivIntroLeft.visibility = View.GONE
                    mBinding.ivIntroRight.visibility = View.GONE
                }
            }
        }
    }
}
