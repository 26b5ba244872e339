/*
 * Shows a menu screen whose rows open the language screen, a rating dialog, a share sheet, the
 * developer's store page and a version dialog, with a banner container that is hidden when
 * offline. onCreate wires each row through findViewCached, which keeps found views in cachedViews.
 * The skipAppOpenAd flag ties the outbound actions to onResume: rating, sharing and the developer
 * row clear it and call AppOpenManager.H().B(), and the next onResume calls AppOpenManager.H().E()
 * once and sets the flag back. Both paths out of the rate dialog check
 * MainScreenActivity.shouldExitApp() to choose between closing the dialog and leaving the app.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2

import databinding.ShowMoreScreenBinding

import base.BaseActivity

import util.AppPrefs
import util.LanguageHelper
import util.NetworkUtil

import common.BannerIds
import common.SensorListener

import kotlin.system.exitProcess

class ShowMoreScreenActivity : BaseActivity() {
    val cachedViews: MutableMap<Int, View> = mutableMapOf()
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    /**
     * Starts true so the first onResume skips AppOpenManager.H().E(); only showRateDialog,
     * shareApp and the developer row set it to false.
     */
    private var skipAppOpenAd = true

    private var sensorListener: SensorListener? = null


    private fun loadBannerAd() {
        // Offline, d_2.p().u is not called and the banner container is hidden instead; the !!
        // requires BANNER_CONTAINER to exist in the current layout, otherwise it throws.
        val isOnline = NetworkUtil.isOnline(this)
        if (isOnline) {
            d_2.p().u(
                this,
                resources.getString(R.string.ads_admob_banner_all),
                m_2.a
            )
        } else {
            val bannerContainer = findViewCached(BannerIds.BANNER_CONTAINER)
            bannerContainer!!.visibility = View.GONE
        }
    }

    private fun showVersionDialog() {
        // Inflates a separate ShowMoreScreenBinding just for the dialog, apart from the activity's
        // own content view.
        val binding = ShowMoreScreenBinding.inflate(layoutInflater)

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(binding.root)

        // Set background to transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Dialog width is 80% of the screen width, height wraps content
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        // On a 1080 px wide screen this makes the dialog 864 px wide.
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        // Handle the dismiss button click
        binding.dismissButton.setOnClickListener {
            dialog.dismiss()
        }

        // Set the version text
        binding.versionText.text = getString(R.string.Version) + ":1.2.3"

        // Show the dialog
        dialog.show()
    }

    private fun openLanguageScreen() {

        val intent = Intent(this@ShowMoreScreenActivity, LanguageActivity::class.java)
        startActivity(intent)
    }

    private fun showRateDialog() {
        // The flag is cleared as soon as the dialog opens, so the next onResume calls
        // AppOpenManager.H().E() even if the user only cancels.
        skipAppOpenAd = false
        AppOpenManager.H().B()

        val dialog = Dialog(this)
        // Inflated with no parent because the dialog supplies its own window; the size is applied
        // afterwards through setLayout.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)

        // Set up the content of the dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)

        // Set the dialog background to transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Adjust the dialog width (90% of screen width) and height to wrap content
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        // On a 1080 px wide screen this gives 972 px.
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        // Locate and set up click listeners for various buttons in the dialog
        val cancelRate = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val rateBtn = view.findViewById<TextView>(R.id.btn_rate)
        // The cast below expects the bar's progress drawable to be a LayerDrawable with at least
        // two layers; only layer 1 is tinted white.
        val rateBar = view.findViewById<RatingBar>(R.id.rtb)

        // Set the color of the RatingBar stars
        val stars: Drawable = rateBar.progressDrawable
        (stars as LayerDrawable).getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

        cancelRate.setOnClickListener {
            // When shouldExitApp() is true, cancelling records the exit through AppPrefs.trackExit
            // and then ends the whole process with exitProcess(0), so nothing after it runs;
            // otherwise only the dialog closes.
            if (MainScreenActivity.shouldExitApp()) {
                AppPrefs.trackExit(this)
                exitProcess(0)
            } else {
                dialog.dismiss()
            }
        }

        rateBtn.setOnClickListener {

            // Ratings split three ways: 0 shows a toast and keeps the dialog open, anything up to
            // 3 (for example 2.5 or 3.0) goes to email feedback, and anything above 3 (for example
            // 3.5) opens the store listing.
            if (rateBar.rating == 0f) {
                // Show a toast if no rating is given
                Toast.makeText(
                    this, getString(R.string.Please_feedback), Toast.LENGTH_SHORT
                ).show()
            } else if (rateBar.rating <= 3) {
                // If rating is less than or equal to 3, send feedback via email
                AppPrefs.trackRate(this)

                // trimIndent drops the leading and trailing blank lines and the shared indent, so
                // a 2.0 rating gives a mailto URI whose body reads "Rate : 2.0", then a newline,
                // then "Content: ".
                val uri = Uri.parse(
                    ("\n                    mailto:feedback@app.example?subject=Alarm Clock &body=Rate : " +
                            rateBar.rating + "\n                    Content: \n                    ").trimIndent()
                )

                // Prepare the email intent with the rating and content
                val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = uri
                }

                // ACTION_SENDTO with a mailto data URI sends the user only to apps that handle
                // mailto links, and the user picks one from the chooser.
                startActivity(Intent.createChooser(sendIntent, "Send Email"))

                // Unlike cancel, both rate paths call finishAffinity, which finishes the
                // activities in this task, instead of ending the process.
                if (MainScreenActivity.shouldExitApp()) {
                    finishAffinity()
                } else {
                    dialog.dismiss()
                }
            } else {
                // If rating is more than 3, redirect the user to the app's page on the Play Store
                AppPrefs.trackRate(this)
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                // Builds the store listing from this app's own packageName and hands it to
                // whichever app opens the https link.
                val iSeeApp = Intent(Intent.ACTION_VIEW, uri)
                startActivity(iSeeApp)

                if (MainScreenActivity.shouldExitApp()) {
                    finishAffinity()
                } else {
                    dialog.dismiss()
                }
            }
        }

        // Show the dialog
        dialog.show()
    }

    private fun shareApp() {
        skipAppOpenAd = false
        AppOpenManager.H().B()

        // Create an intent to share the app
        val sendIntent = Intent().apply {
            // Shares plain text containing the store link built from packageName; unlike the email
            // path, it is started without createChooser.
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, "Alarm Clock")
            putExtra(
                Intent.EXTRA_TEXT,
                "Try this awesome Alarm Clock app: https://play.google.com/store/apps/details?id=$packageName"
            ) // Share the app's Play Store link
            type = "text/plain"
        }
        startActivity(sendIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so any language applied to baseContext is
        // in effect when the layout is inflated.
        LanguageHelper.applyLanguage(baseContext)
        super.onCreate(savedInstanceState)
        // Each row lookup below is cast directly, so a missing id or a different view type throws
        // while the screen is created.
        setContentView(R.layout.activity_show_more_screen)
        (findViewCached(BannerIds.LANGUAGE_LAYOUT) as RelativeLayout).setOnClickListener{
            openLanguageScreen()
        }
        (findViewCached(BannerIds.RATE_LAYOUT) as RelativeLayout).setOnClickListener{
            showRateDialog()
        }
        (findViewCached(BannerIds.BACK_BUTTON) as ImageView).setOnClickListener{
            finish()
        }
        (findViewCached(BannerIds.SHARE_LAYOUT) as RelativeLayout).setOnClickListener{
            shareApp()
        }

        (findViewCached(BannerIds.DEVELOPER_LAYOUT) as RelativeLayout).setOnClickListener{
            // Follows the same pattern as rate and share: it clears the flag and calls
            // AppOpenManager.H().B() before handing off to the developer page.
            skipAppOpenAd = false
            AppOpenManager.H().B()

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"))
            startActivity(intent)
        }

        (findViewCached(BannerIds.VERSION_LAYOUT) as RelativeLayout).setOnClickListener{
            showVersionDialog()
        }



        // Called after setContentView because the offline branch has to find the banner container
        // in the inflated layout.
        loadBannerAd()
    }

    override fun onResume() {
        super.onResume()

        // E() runs at most once each time the flag is cleared; resetting it to true makes later
        // resumes skip it until another outbound action clears it again.
        if (!skipAppOpenAd) {
            AppOpenManager.H().E()
            skipAppOpenAd = true
        }

        sensorManager?.registerListener(
            sensorListener,
            sensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the listener is attached only while the
        // screen is in the foreground.
        sensorManager?.unregisterListener(sensorListener)
    }

    // Looks up a view by id, caching views that were found
    fun findViewCached(id: Int): View? {
        // A miss is not stored, so ids absent from the layout are searched again on every call;
        // views that are found stay cached for the life of the activity.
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
