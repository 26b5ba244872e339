/*
 * Shows a radio group of pre-alarm durations, preselects the one stored in AppPrefs under
 * "prealarm_duration", and writes the choice back only when Save is tapped. Durations are kept as
 * strings, with "-1" meaning off. Save also sets RESULT_OK, which lets the caller tell a save
 * apart from a cancel.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.os.Bundle
import android.view.View
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2
import databinding.ActivityPreeAlarmBinding
import f.b_2
import utils.ActivityHelper
import utils.AppPrefs
import utils.LanguageHelper
import utils.NetworkUtil

class PreeAlarmScreenActivity : b_2() {
    /**
     * Stays "-1" only if the preference lookup returns null; otherwise onCreate replaces it with
     * the stored value.
     */
    private var selectedDuration = "-1"
    private lateinit var binding: ActivityPreeAlarmBinding
    private lateinit var preferences: AppPrefs

    private fun loadBannerAd() {
        if (NetworkUtil.isConnected(this)) {
            d_2.p().u(
                this, resources.getString(R.string.ads_admob_banner_all), m_2.a
            )
        } else {
            binding.bannerContainer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageHelper.setLanguage(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityPreeAlarmBinding.inflate(layoutInflater)
        ActivityHelper.setup(this)
        setContentView(binding.root)
        preferences = AppPrefs(this)
        // Falls back to "30" when nothing is saved. A stored value outside the listed set checks
        // no button, yet it still becomes selectedDuration and is saved back unchanged unless the
        // user picks another option.
        preferences.getString("prealarm_duration", "30")?.let { duration ->
            selectedDuration = duration
            when (duration) {
                "-1" -> binding.rdOff.isChecked = true
                "10" -> binding.rd10.isChecked = true
                "20" -> binding.rd20.isChecked = true
                "30" -> binding.rd30.isChecked = true
                "45" -> binding.rd45.isChecked = true
                "60" -> binding.rd60.isChecked = true
            }
        }
        // Attached after the preselection, so the initial isChecked change does not pass through
        // here. An unexpected id keeps the previous value.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedDuration = when (checkedId) {
                R.id.rd_off -> "-1"
                R.id.rd_10 -> "10"
                R.id.rd_20 -> "20"
                R.id.rd_30 -> "30"
                R.id.rd_45 -> "45"
                R.id.rd_60 -> "60"
                else -> selectedDuration
            }
        }
        // Cancel leaves the stored duration untouched and sets no result code.
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            preferences.putString("prealarm_duration", selectedDuration)
            setResult(RESULT_OK)
            finish()
        }
        loadBannerAd()
    }
}
