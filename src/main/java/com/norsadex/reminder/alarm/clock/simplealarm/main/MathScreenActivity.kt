/*
 * Lets the user pick a math-challenge difficulty on a three-step seek bar and passes the choice
 * back to the alarm screen that opened it. The "checkScreen" intent extra decides where results
 * go: if it contains "create", they go to CreateActivity's static status and saveMath fields,
 * otherwise to EditActivity's. checkProcess redraws the level labels for each slider step, and
 * progressSave keeps the last position so the save button can store it. Back only rewrites the
 * status label to the style name it already contains. The window is kept immersive, and a banner
 * ad loads when a network is available.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.SeekBar

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMathScreenBinding
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.util.manager.banner.BannerManager
import com.bumptech.glide.Glide

class MathScreenActivity : BaseActivity() {
    lateinit var binding: ActivityMathScreenBinding
    /**
     * Replaced by the intent extra in onCreate. Both click handlers force-unwrap it, so a missing
     * extra makes them throw.
     */
    private var checkScreen: String? = ""
    /**
     * Only onProgressChanged updates this, so saving without moving the slider stores 0, the easy
     * level.
     */
    private var progressSave: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hides the navigation bar before the layout is shown. fullScreenImmersive applies the
        // full flag set later, when the window gains focus.
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityMathScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkScreen = intent.getStringExtra("checkScreen")

        binding.apply {
            imgBack.setOnClickListener {
                val regexCheckScreenCreate = "create".toRegex()
                // "create" may appear anywhere in the extra. A value such as "create" or
                // "fromcreate" routes to CreateActivity, and any other value routes to
                // EditActivity.
                if (regexCheckScreenCreate.containsMatchIn(checkScreen!!)) {
                    // Each check treats the localized style name as a regex and tests whether the
                    // label contains it. On a match the label is cut down to that bare name. The
                    // checks run in order, so a label holding several names ends as the last one
                    // matched, Math.
                    if (CreateActivity.status?.text!!.contains("${getString(R.string.Default)}".toRegex())) {
                        CreateActivity.status!!.text = "${getString(R.string.Default)}"
                        CreateActivity.saveStyleOff = "${getString(R.string.Default)}"
                    }
                    if (CreateActivity.status?.text!!.contains("${getString(R.string.Shake)}".toRegex())) {
                        CreateActivity.status!!.text = "${getString(R.string.Shake)}"
                        CreateActivity.saveStyleOff = "${getString(R.string.Shake)}"
                    }
                    if (CreateActivity.status?.text!!.contains("${getString(R.string.Math)}".toRegex())) {
                        CreateActivity.status!!.text = "${getString(R.string.Math)}"
                        CreateActivity.saveStyleOff = "${getString(R.string.Math)}"
                    }
                } else {
                    if (EditActivity.status?.text!!.contains("${getString(R.string.Default)}".toRegex())) {
                        EditActivity.status?.text = "${getString(R.string.Default)}"
                        // EditActivity keeps a string resource id here, while CreateActivity keeps
                        // the resolved text.
                        EditActivity.saveStyleOff = R.string.Default
                    }
                    if (EditActivity.status?.text!!.contains("${getString(R.string.Shake)}".toRegex())) {
                        EditActivity.status?.text = "${getString(R.string.Shake)}"
                        EditActivity.saveStyleOff = R.string.Shake
                    }
                    if (EditActivity.status?.text!!.contains("${getString(R.string.Math)}".toRegex())) {
                        EditActivity.status?.text = "${getString(R.string.Math)}"
                        EditActivity.saveStyleOff = R.string.Math
                    }
                }
                finish()
            }
        }

        // Glide is used so the GIF background animates, which a plain image view would not do.
        Glide.with(this).load(R.drawable.bg_gif_math).into(binding.imgGifMath)

        binding.btnSaveMath.setOnClickListener {
            val regexCheckScreenCreate = "create".toRegex()
            if (regexCheckScreenCreate.containsMatchIn(checkScreen!!)) {
                // Stores the slider value, 0 to 2, in the opener's static field and relabels its
                // status as Math, then closes.
                CreateActivity.saveMath = progressSave!!
                CreateActivity.status!!.text = "${getString(R.string.Math)}"
            } else {
                EditActivity.saveMath = progressSave!!
                EditActivity.status!!.text = "${getString(R.string.Math)}"
            }
            finish()
        }
        // The range 0..2 maps to easy, medium and difficult. The progress is set before the
        // listener exists, so checkProcess(0) is called directly to draw the starting state.
        binding.seekBarLuminosite.progress = 0
        binding.seekBarLuminosite.max = 2
        checkProcess(0)
        binding.seekBarLuminosite.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                checkProcess(progress)
                // Saved after redrawing, so the last position the user leaves is what the save
                // button stores.
                progressSave = progress
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
        loadAdsBanner()

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Each level enlarges its own center label to 16sp and shrinks the other two to 12sp. It shows
     * only its own top label and hides only its own bottom label. Values other than 0, 1 or 2
     * leave the views unchanged.
     */
    fun checkProcess(progress: Int) {
        if (progress == 0) {
            val easy = getString(R.string.Easy_Bold)
            val medium = getString(R.string.Medium)
            val difficult = getString(R.string.Difficult)
            binding.tvMathEasy.visibility = View.VISIBLE
            binding.tvMathMedium.visibility = View.GONE
            binding.tvMathDifficult.visibility = View.GONE
            binding.tvMathEasyCenter.textSize = 16f
            // Html.fromHtml renders any markup in the bold string resource, so the selected level
            // can stand out from the plain labels.
            binding.tvMathEasyCenter.text = Html.fromHtml("${easy}")
            binding.tvMathMediumCenter.textSize = 12f
            binding.tvMathDifficultCenter.textSize = 12f
            binding.tvMathMediumCenter.text = "$medium"
            binding.tvMathDifficultCenter.text = "$difficult"
            binding.tvMathMediumCenter.visibility = View.VISIBLE
            binding.tvMathDifficultCenter.visibility = View.VISIBLE
            binding.tvMathEasyBot.visibility = View.GONE
            binding.tvMathDifficultBot.visibility = View.VISIBLE
            binding.tvMathMediumBot.visibility = View.VISIBLE
            // The example 2²+3² is built with HTML superscripts. While easy or medium is selected
            // it sits in the visible bottom difficult label.
            binding.tvMathDifficultBot.text = Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
        }
        if (progress == 1) {
            val easy = getString(R.string.Easy)
            val medium = getString(R.string.Medium_Bold)
            val difficult = getString(R.string.Difficult)
            binding.tvMathEasy.visibility = View.GONE
            binding.tvMathMedium.visibility = View.VISIBLE
            binding.tvMathDifficult.visibility = View.GONE
            binding.tvMathEasyCenter.text = "$easy"
            binding.tvMathMediumCenter.textSize = 16f
            binding.tvMathEasyCenter.textSize = 12f
            binding.tvMathDifficultCenter.textSize = 12f
            binding.tvMathMediumCenter.text = Html.fromHtml("$medium")
            binding.tvMathDifficultCenter.text = "$difficult"
            binding.tvMathMediumCenter.visibility = View.VISIBLE
            binding.tvMathDifficultCenter.visibility = View.VISIBLE
            binding.tvMathEasyBot.visibility = View.VISIBLE
            binding.tvMathMediumBot.visibility = View.GONE
            binding.tvMathDifficultBot.visibility = View.VISIBLE
            binding.tvMathDifficultBot.text = Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
        }
        if (progress == 2) {
            val easy = getString(R.string.Easy)
            val medium = getString(R.string.Medium)
            val difficult = getString(R.string.Difficult_Bold)
            binding.tvMathEasy.visibility = View.GONE
            binding.tvMathMedium.visibility = View.GONE
            binding.tvMathDifficult.visibility = View.VISIBLE
            // When difficult is selected, the example moves to the top label because the bottom
            // difficult label is hidden.
            binding.tvMathDifficult.text = Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
            binding.tvMathEasyCenter.text = "$easy"
            binding.tvMathDifficultCenter.textSize = 16f
            binding.tvMathMediumCenter.textSize = 12f
            binding.tvMathEasyCenter.textSize = 12f
            binding.tvMathMediumCenter.text = "$medium"
            binding.tvMathDifficultCenter.text = Html.fromHtml("$difficult")
            binding.tvMathMediumCenter.visibility = View.VISIBLE
            binding.tvMathDifficultCenter.visibility = View.VISIBLE
            binding.tvMathEasyBot.visibility = View.VISIBLE
            binding.tvMathMediumBot.visibility = View.VISIBLE
            binding.tvMathDifficultBot.visibility = View.GONE
        }
    }

    /**
     * Re-applies the immersive flags each time the window regains focus, because the system bars
     * can reappear while focus is lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * A null window or decor view is ignored.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let { fullScreenImmersive(it) }
    }

    private fun fullScreenImmersive(view: View) {
        // The LAYOUT flags let the content extend under the hidden bars. IMMERSIVE_STICKY lets a
        // swipe reveal the bars only briefly.
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Holds the manager returned by loadBanner, and stays null when the device is offline.
     */
    var bannerManager: BannerManager? = null

    private fun loadAdsBanner() {
        // With no network the banner view is hidden, so no empty ad space remains.
        if (ConstantNetWork.isNetworkAvailable(this)) {
            bannerManager = adsManager.loadBanner(this, this, binding.linBanner)
        } else {
            binding.banner.visibility = View.GONE
        }
    }

}
