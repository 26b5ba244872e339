/*
 * Lets the user choose an auto-silence setting from a radio group and keeps it as a string under
 * the "auto_silence" preference, with "-1" for the off button and "10" passed as the default.
 * onCreate restores the stored choice before it registers the group listener, so that restore does
 * not pass through onAutoSilenceChanged. Only save writes selectedValue and returns RESULT_OK,
 * while back finishes without writing.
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
import databinding.AutoSilenceScreenBinding
import util.ActivityHelper
import util.AppPrefs
import util.LanguageHelper
import util.NetworkUtil

class AutoSilenceScreenActivity : BaseActivity() {
    val viewCache = mutableMapOf<Int, View>()

    private lateinit var binding: AutoSilenceScreenBinding
    private var selectedValue: String = "-1"
    private var prefs: AppPrefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageHelper.applyLocale(this.baseContext)
        super.onCreate(savedInstanceState)
        this.binding = AutoSilenceScreenBinding.inflate(getLayoutInflater())
        ActivityHelper.setupWindow(this)
        setContentView(this.binding.getRoot())
        this.prefs = AppPrefs(this)

        // Load saved auto silence value
        val savedValue = this.prefs!!.getString("auto_silence", "10")
        if (savedValue != null) {
            this.selectedValue = savedValue

            // A stored string outside this list checks no button but stays in selectedValue, so
            // saving without a new pick writes it back unchanged.
            when (savedValue) {
                "10" -> this.binding.rd10.setChecked(true)
                "-1" -> this.binding.rdOff.setChecked(true)
                "15" -> this.binding.rd15.setChecked(true)
                "20" -> this.binding.rd20.setChecked(true)
                "25" -> this.binding.rd25.setChecked(true)
                "30" -> this.binding.rd30.setChecked(true)
                "5" -> this.binding.rd5.setChecked(true)
            }
        }

        // Set up radio button listeners
        this.binding.radioGroup.setOnCheckedChangeListener({ group, checkedId -> this.onAutoSilenceChanged(group, checkedId) })

        // Set up button listeners
        this.binding.btnBack.setOnClickListener({ v -> this.onBackClicked(v) })
        this.binding.btnSave.setOnClickListener({ v -> this.onSaveClicked(v) })

        // Load banner ad
        loadBannerAd()
    }

    /**
     * Maps each button id to its stored string; an id outside the seven buttons leaves
     * selectedValue as it was.
     */
    private fun onAutoSilenceChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rd_5 -> this.selectedValue = "5"
            R.id.rd_off -> this.selectedValue = "-1"
            R.id.rd_10 -> this.selectedValue = "10"
            R.id.rd_15 -> this.selectedValue = "15"
            R.id.rd_20 -> this.selectedValue = "20"
            R.id.rd_25 -> this.selectedValue = "25"
            R.id.rd_30 -> this.selectedValue = "30"
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onSaveClicked(v: View) {
        // The caller can tell a save from a back press by the result, since finishing without
        // setResult leaves the default canceled code.
        this.prefs?.putString("auto_silence", this.selectedValue)
        setResult(RESULT_OK)
        finish()
    }

    private fun loadBannerAd() {
        if (NetworkUtil.instance.isConnected(this)) {
            d_2.p().u(this, resources.getString(R.string.ads_admob_banner_all), m_2.a)
        } else {
            // Offline, the banner container is found through the cache and set to GONE so it takes
            // no space.
            this.findCachedView(BannerIds.bannerContainer)!!.visibility = View.GONE
        }
    }

    // Caches view lookups by id; ids that are not found are not cached
    fun findCachedView(id: Int): View? {
        // findViewById runs only on a miss; a null result is returned but not stored, so an absent
        // id is searched again on each call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
