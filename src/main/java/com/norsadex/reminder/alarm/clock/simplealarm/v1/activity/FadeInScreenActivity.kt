/*
 * Lets the user choose a fade-in time from a radio group and keeps it as a string under the
 * "fade_in_time_sec" preference, with "1" standing for the off button and "30" passed as the
 * default. onCreate restores the stored choice and only afterwards registers the group listener,
 * so the restore does not pass through onFadeInChanged. Save writes selectedValue and returns
 * RESULT_OK, while back finishes without writing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import banner.BannerIds
import base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2
import databinding.FadeInScreenBinding
import util.ActivityHelper
import util.AppPrefs
import util.LanguageHelper
import util.NetworkUtil

class FadeInScreenActivity : BaseActivity() {
    val viewCache = mutableMapOf<Int, View>()

    private lateinit var binding: FadeInScreenBinding
    /**
     * This value is kept only if the stored read gives null; otherwise onCreate replaces it with
     * the saved string.
     */
    private var selectedValue: String = "1"
    private var prefs: AppPrefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageHelper.applyLocale(this.baseContext)
        super.onCreate(savedInstanceState)
        this.binding = FadeInScreenBinding.inflate(getLayoutInflater())
        ActivityHelper.setupWindow(this)
        setContentView(this.binding.getRoot())
        this.prefs = AppPrefs(this)

        // Load saved fade in value
        val savedValue = this.prefs!!.getString("fade_in_time_sec", "30")
        if (savedValue != null) {
            this.selectedValue = savedValue

            // A stored string such as "45" checks no button yet stays in selectedValue, so saving
            // without a new pick writes "45" back.
            when (savedValue) {
                "1" -> this.binding.rdOff.setChecked(true)
                "10" -> binding.rd10.setChecked(true)
                "20" -> this.binding.rd20.setChecked(true)
                "30" -> this.binding.rd30.setChecked(true)
                "60" -> this.binding.rd60.setChecked(true)
                "120" -> this.binding.rd120.setChecked(true)
            }
        }

        // Set up radio button listeners
        this.binding.radioGroup.setOnCheckedChangeListener({ group, checkedId -> this.onFadeInChanged(group, checkedId) })

        // Set up button listeners
        this.binding.btnBack.setOnClickListener({ v -> this.onBackClicked(v) })
        this.binding.btnSave.setOnClickListener({ v -> this.onSaveClicked(v) })

        // Load banner ad
        loadBannerAd()
    }

    /**
     * Each button id maps to its seconds string; an unlisted id leaves selectedValue unchanged.
     */
    private fun onFadeInChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rd_off -> this.selectedValue = "1"
            R.id.rd_10 -> this.selectedValue = "10"
            R.id.rd_20 -> this.selectedValue = "20"
            R.id.rd_30 -> this.selectedValue = "30"
            R.id.rd_60 -> this.selectedValue = "60"
            R.id.rd_120 -> this.selectedValue = "120"
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onSaveClicked(v: View) {
        this.prefs?.putString("fade_in_time_sec", this.selectedValue)
        setResult(RESULT_OK)
        finish()
    }

    private fun loadBannerAd() {
        if (NetworkUtil.instance.isConnected(this)) {
            d_2.p().u(this, resources.getString(R.string.ads_admob_banner_all), m_2.a)
        } else {
            // Offline, the banner container is looked up through the cache and set to GONE so its
            // space collapses.
            this.findCachedView(BannerIds.bannerContainer)!!.visibility = View.GONE
        }
    }

    // Caches view lookups by id; ids that are not found are not cached
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // The lookup runs only on a cache miss, and a null result is not stored, so a missing
            // id is searched again next time.
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
