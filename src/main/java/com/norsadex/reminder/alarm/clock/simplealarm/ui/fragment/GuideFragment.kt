/*
 * Fills one page of an intro guide from the "position" int in the fragment arguments. onCreateView
 * inflates the binding, and onViewCreated then sets the page's image, title, body text and whether
 * ivIntroLeft and ivIntroRight are shown. Page 1 loads its image through Glide and shows both of
 * those views, while every other page sets a drawable directly and hides them.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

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
    private lateinit var mBinding: FragmentGuideBinding
    /**
     * Argument key for the page index; when arguments exist but lack this key, getInt returns 0
     * and page 0 is shown.
     */
    val ARG_OBJECT = "position"

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the passed one, with no parent;
        // mBinding must be set here because onViewCreated reads it.
        mBinding = FragmentGuideBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before any getString call below, so the texts are resolved after the locale is
        // applied.
        SystemUtil.setLocale(requireContext())
        super.onViewCreated(view, savedInstanceState)
        // With null arguments nothing is set and the layout keeps its inflated defaults.
        if (arguments != null) {
            when (requireArguments().getInt(ARG_OBJECT)) {
                0 -> {
                    mBinding.ivGuide.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_intro_1))
                    mBinding.tvTitleIntro.text = getString(R.string.intro_1_title)
                    mBinding.tvContentIntro.text = getString(R.string.intro_1_content)
                    mBinding.ivIntroLeft.visibility = View.GONE
                    mBinding.ivIntroRight.visibility = View.GONE
                }

                1 -> {
                    mBinding.ivGuide.apply {
                        // Glide.with(fragment) ties the image request to this fragment's
                        // lifecycle.
                        Glide.with(this@GuideFragment)
                            .load(R.drawable.ic_intro_2)
                            .into(this)
                    }
                    mBinding.tvTitleIntro.text = getString(R.string.intro_2_title)
                    mBinding.tvContentIntro.text = getString(R.string.intro_2_content)
                    mBinding.ivIntroLeft.visibility = View.VISIBLE
                    mBinding.ivIntroRight.visibility = View.VISIBLE
                }

                2 -> {
                    mBinding.ivGuide.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_intro_3))
                    mBinding.tvTitleIntro.text = getString(R.string.intro_3_title)
                    mBinding.tvContentIntro.text = getString(R.string.intro_3_content)
                    mBinding.ivIntroLeft.visibility = View.GONE
                    mBinding.ivIntroRight.visibility = View.GONE
                }

                else -> {
                    // Any index other than 0, 1 or 2, such as 3 or -1, gets this fourth page.
                    mBinding.ivGuide.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_intro_4))
                    mBinding.tvTitleIntro.text = getString(R.string.intro_4_title)
                    mBinding.tvContentIntro.text = getString(R.string.intro_4_content)
                    mBinding.ivIntroLeft.visibility = View.GONE
                    mBinding.ivIntroRight.visibility = View.GONE
                }
            }
        }
    }
}
