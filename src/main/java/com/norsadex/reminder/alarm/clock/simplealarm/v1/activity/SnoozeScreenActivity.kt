/*
 * Lets the user pick a snooze duration from a radio group and keeps it as the string preference
 * snooze_duration. onCreate restores the saved value into snoozeDuration and the matching radio
 * button, and the listener follows new picks. Save writes the value to AppPrefs and returns
 * RESULT_OK, while back finishes without writing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import databinding.SnoozeScreenBinding

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2

import base.BaseActivity

import util.ActivityHelper
import util.AppPrefs
import util.LanguageHelper
import util.NetworkUtil

class SnoozeScreenActivity : BaseActivity() {
    private lateinit var binding: SnoozeScreenBinding
    /**
     * The "-1" start value is replaced in onCreate unless getValue returns null; "-1" corresponds
     * to the off button.
     */
    private var snoozeDuration: String = "-1"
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
            // Hides the container through the binding directly, so no view lookup is needed.
            binding.bannerContainer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageHelper.applyLanguage(baseContext)
        super.onCreate(savedInstanceState)
        binding = SnoozeScreenBinding.inflate(layoutInflater)
        ActivityHelper.setup(this)
        setContentView(binding.root)

        prefs = AppPrefs(this)

        // Get the saved interval
        val savedInterval = prefs!!.getValue("snooze_duration", "10")
        // When nothing is saved, the default "10" checks rd10. An unknown stored string checks no
        // button but is kept and saved again as it is.
        savedInterval?.let {
            snoozeDuration = it
            when (it) {
                "5" -> binding.rd5.isChecked = true
                "10" -> binding.rd10.isChecked = true
                "15" -> binding.rd15.isChecked = true
                "20" -> binding.rd20.isChecked = true
                "25" -> binding.rd25.isChecked = true
                "30" -> binding.rd30.isChecked = true
                "-1" -> binding.rdOff.isChecked = true
            }
        }

        // Each id maps to the number in its name, with rd_off mapping to "-1". The listener is
        // attached after the restore, so setting isChecked programmatically above does not trigger
        // it.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checked ->
            when (checked) {
                R.id.rd_5 -> {
                    snoozeDuration = "5"
                }
                R.id.rd_10 -> {
                    snoozeDuration = "10"
                }

                R.id.rd_15 -> {
                    snoozeDuration = "15"
                }

                R.id.rd_20 -> {
                    snoozeDuration = "20"
                }

                R.id.rd_25 -> {
                    snoozeDuration = "25"
                }

                R.id.rd_30 -> {
                    snoozeDuration = "30"
                }

                R.id.rd_off -> {
                    snoozeDuration = "-1"
                }
            }
        }
        binding.backButton.setOnClickListener {

            finish()
        }

        binding.saveButton.setOnClickListener {

            // Back exits without writing, so only this click changes the stored snooze value.
            prefs?.putValue("snooze_duration", snoozeDuration)
            setResult(Activity.RESULT_OK)
            finish()
        }


        loadBannerAd()
    }
}
