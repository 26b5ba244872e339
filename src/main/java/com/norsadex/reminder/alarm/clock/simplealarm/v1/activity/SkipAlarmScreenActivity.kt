/*
 * Lets the user pick a skip duration from a radio group and saves it as the string preference
 * skip_duration. onCreate restores the saved value into both skipDuration and the matching radio
 * button, and the change listener keeps the field in step with later picks. Only the save button
 * writes the field back to AppPrefs and returns RESULT_OK. Back finishes without writing, so the
 * stored value is left as it was.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import databinding.SkipAlarmScreenBinding

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2

import base.BaseActivity

import util.ActivityHelper
import util.AppPrefs
import util.LanguageHelper
import util.NetworkUtil

import common.BannerIds

class SkipAlarmScreenActivity : BaseActivity() {
    val cachedViews: MutableMap<Int, View> = mutableMapOf()
    private lateinit var binding: SkipAlarmScreenBinding
    /**
     * Holds the choice as a string; "-1" stands for the off button, and the other values are the
     * ones the radio listener assigns.
     */
    private var skipDuration: String = "-1"
    private var prefs: AppPrefs? = null


    private fun loadBannerAd() {
        val isOnline = NetworkUtil.isOnline(this)
        if (isOnline) {
            d_2.p().u(
                this,
                resources.getString(R.string.ads_admob_banner_all),
                m_2.a
            )
        } else {
            // Offline, the container is hidden instead; the !! requires BANNER_CONTAINER to be in
            // this layout.
            val bannerContainer = findViewCached(BannerIds.BANNER_CONTAINER)
            bannerContainer!!.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageHelper.applyLanguage(baseContext)
        super.onCreate(savedInstanceState)
        binding = SkipAlarmScreenBinding.inflate(layoutInflater)
        ActivityHelper.setup(this)
        setContentView(binding.root)

        prefs = AppPrefs(this)

        // Get the saved interval
        val savedInterval = prefs!!.getValue("skip_duration", "-1")
        // A saved string outside the six known ones still goes into skipDuration but checks no
        // button, and it is saved back unchanged unless the user picks one. The restore runs
        // before the listener is attached, so setting isChecked here does not trigger it.
        savedInterval?.let {
            skipDuration = it
            when (it) {
                "15" -> binding.rd15.isChecked = true
                "30" -> binding.rd30.isChecked = true
                "60" -> binding.rd1.isChecked = true
                "120" -> binding.rd2.isChecked = true
                "180" -> binding.rd3.isChecked = true
                "-1" -> binding.rdOff.isChecked = true
            }
        }

        // rd_1, rd_2 and rd_3 store "60", "120" and "180", so their ids do not match the numbers
        // they save; keep this when and the restore when above in step.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checked ->
            when (checked) {
                R.id.rd_15 -> {
                    skipDuration = "15"
                }

                R.id.rd_30 -> {
                    skipDuration = "30"
                }

                R.id.rd_1 -> {
                    skipDuration = "60"
                }

                R.id.rd_2 -> {
                    skipDuration = "120"
                }

                R.id.rd_3 -> {
                    skipDuration = "180"
                }

                R.id.rd_off -> {
                    skipDuration = "-1"
                }
            }
        }
        binding.backButton.setOnClickListener {

            finish()
        }

        binding.saveButton.setOnClickListener {

            // This is the only place the value is saved; RESULT_OK is set only here, so a caller
            // can tell a save apart from leaving with back.
            prefs?.putValue("skip_duration", skipDuration)
            setResult(Activity.RESULT_OK)
            finish()
        }


        loadBannerAd()
    }

    // Looks up a view by id, caching views that were found
    fun findViewCached(id: Int): View? {
        // Misses are not cached, so an id missing from the layout is looked up again on each call.
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }
}
