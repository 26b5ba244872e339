/*
 * Runs an onboarding pager and then leaves for MainScreenActivity. A TabLayoutMediator ties the
 * tab strip to the ViewPager2, so every button moves pages by selecting a tab, and a page-change
 * callback switches which buttons show and how the next button is labelled. Finishing first bumps
 * a RATE_COUNT preference. When online, it then routes navigation through the ad callback, so the
 * main screen opens only after the ad is dismissed or fails to show. The AdHolder slot holds the
 * loaded ad: loadInterstitialAd requests one only while the slot is empty, and
 * InterstitialLoadCallback fills it.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import adapter.GuidePagerAdapter
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import callback.AdCallback
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.d_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.GuideScreenBinding
import i8.a_2
import util.AdHolder
import util.AppPrefs
import util.LanguageHelper
import util.NetworkUtil
import x7.k_2

class GuideScreenActivity : BaseActivity() {
    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var binding: GuideScreenBinding
    private lateinit var prefs: AppPrefs
    private lateinit var pagerAdapter: GuidePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageHelper.applyLocale(this.baseContext)
        super.onCreate(savedInstanceState)

        binding = GuideScreenBinding.inflate(getLayoutInflater())
        setContentView(this.binding.getRoot())

        loadInterstitialAd()
        prefs = AppPrefs(this)
        pagerAdapter = GuidePagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> this.configureTab(tab, position) }
        tabLayoutMediator.attach()

        this.binding.btnSkip.visibility = View.INVISIBLE

        this.binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 shows only btnFirstNext; page 1 shows prev and next labelled next_intro;
                // any later page relabels next with start_intro, matching where
                // onNextOrFinishClicked finishes instead of advancing.
                when (position) {
                    0 -> {
                        binding.btnNext.visibility = View.GONE
                        binding.btnPrev.visibility = View.GONE
                        binding.btnFirstNext.visibility = View.VISIBLE
                    }

                    1 -> {
                        binding.btnNext.visibility = View.VISIBLE
                        binding.btnNext.text = getString(R.string.next_intro)
                        binding.btnFirstNext.visibility = View.GONE
                        binding.btnPrev.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.btnNext.visibility = View.VISIBLE
                        binding.btnNext.text = getString(R.string.start_intro)
                        binding.btnFirstNext.visibility = View.GONE
                        binding.btnPrev.visibility = View.VISIBLE
                    }
                }
            }
        })

        binding.btnFirstNext.setOnClickListener { v -> this.onNextClicked(v) }
        binding.btnNext.setOnClickListener { v -> this.onNextOrFinishClicked(v) }
        binding.btnPrev.setOnClickListener { v -> this.onPrevClicked(v) }
        binding.btnSkip.setOnClickListener { v -> this.onFinishClicked(v) }

        if (this.hasStoragePermission()) {
            d_2.p().z(true)
        } else {
            d_2.p().z(false)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    /**
     * Selecting the tab moves the page because the attached mediator keeps the pager on the
     * selected tab.
     */
    private fun onNextClicked(v: View) {
        binding.tabLayout.selectTab(
            binding.tabLayout.getTabAt(binding.viewPager.currentItem + 1)
        )
    }

    private fun onNextOrFinishClicked(v: View) {
        // Indices 0 and 1 advance one page; from index 2 on, the same button finishes the guide.
        if (binding.viewPager.currentItem < 2) {
            binding.tabLayout.selectTab(
                binding.tabLayout.getTabAt(binding.viewPager.currentItem + 1)
            )
        } else {
            this.rateAndGoToMain()
        }
    }

    private fun onPrevClicked(v: View) {
        // The guard keeps the first page from trying to select a tab before index 0.
        if (binding.viewPager.currentItem > 0) {
            binding.tabLayout.selectTab(
                binding.tabLayout.getTabAt(binding.viewPager.currentItem - 1)
            )
        }
    }

    private fun onFinishClicked(v: View) {
        this.rateAndGoToMain()
    }

    private fun rateAndGoToMain() {
        val rateCount = AppPrefs(this).getInt("RATE_COUNT", 1)

        // While the stored count is 1 it jumps to 3; otherwise it rises by 1, e.g. 3 to 4 and 4 to
        // 5, so the even and odd branches act alike.
        if (rateCount % 2 == 0) {
            prefs.putInt("RATE_COUNT", rateCount + 1)
        } else if (rateCount == 1) {
            prefs.putInt("RATE_COUNT", rateCount + 2)
        } else {
            prefs.putInt("RATE_COUNT", rateCount + 1)
        }

        if (NetworkUtil.instance.isConnected(this)) {
            try {
                // Navigation happens inside onAdDismissed, after the ad closes, rather than right
                // after this call returns.
                d_2.p().D(this, AdHolder.interstitialAd, object : AdCallback() {
                    override fun onAdDismissed() {
                        super.onAdDismissed()
                        this@GuideScreenActivity.startActivity(
                            Intent(
                                this@GuideScreenActivity,
                                MainScreenActivity::class.java
                            )
                        )
                        // The spent ad is cleared from the holder so another is requested.
                        AdHolder.interstitialAd = null
                        this@GuideScreenActivity.loadInterstitialAd()
                        this@GuideScreenActivity.finish()
                    }

                    override fun onAdFailedToShow(adError: k_2?) {
                        super.onAdFailedToShow(adError)
                        // A failed show reuses the dismiss path, so the user still reaches the
                        // main screen and a fresh ad is requested.
                        this.onAdDismissed()
                    }
                })
            } catch (e: Exception) {
                // If the ad call throws, the main screen opens at once without an ad.
                startActivity(Intent(this, MainScreenActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this, MainScreenActivity::class.java))
            finish()
        }
    }

    private fun loadInterstitialAd() {
        // The request is skipped while an ad is already held, so repeated calls do not stack
        // requests.
        if (AdHolder.interstitialAd == null) {
            d_2.p().w(
                this,
                getString(R.string.inter_guide),
                InterstitialLoadCallback()
            )
        }
    }

    private fun hasStoragePermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            this.applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // 0 is PackageManager.PERMISSION_GRANTED, so this is true only when the read permission is
        // granted.
        return result == 0
    }

    class InterstitialLoadCallback : AdCallback() {
        override fun onAdLoaded(ad: a_2) {
            super.onAdLoaded(ad)
            AdHolder.interstitialAd = ad
        }
    }

    /**
     * Back closes the guide without opening the main screen or changing RATE_COUNT.
     */
    override fun onBackPressed() {
        this.finish()
    }
}
