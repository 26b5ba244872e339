/*
 * Lets the user pick a math dismiss difficulty from 0 to 2 with a seek bar, then hands the choice
 * back to the alarm screen through static members of NewAlarmScreenActivity or
 * EditAlarmScreenActivity. The "checkScreen" intent extra chooses the target: the exact text
 * "create" goes to NewAlarmScreenActivity, and anything else goes to EditAlarmScreenActivity. Each
 * seek bar move redraws the labels through updateDifficultyView and stores the level in
 * difficulty. The math option then copies that level out. The code expects those static labelView
 * fields to be set before either button is tapped, since they are read with !!.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2
import com.bumptech.glide.Glide
import f.b_2
import utils.LanguageHelper
import utils.NetworkUtil

class MathScreenActivity : b_2() {

    /**
     * Filled from the intent in onCreate and compared as a whole-string regex match against
     * "create", so "create" must be the entire value.
     */
    private var checkScreen: String? = ""
    /**
     * Mirrors the seek bar progress. It starts at 0 because the initial progress is set before the
     * listener exists, so no callback ever writes the first value.
     */
    private var difficulty: Int? = 0 // 0: Easy, 1: Medium, 2: Hard
    /**
     * IMMERSIVE_STICKY with the hide flags keeps the status and navigation bars hidden, and the
     * LAYOUT flags let the content extend under them.
     */
    private fun hideSystemUi(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Does nothing when there is no window or decor view.
     */
    private fun applyImmersiveMode(window: Window?) {
        window?.decorView?.let { decor ->
            hideSystemUi(decor)
        }
    }

    /**
     * With a connection, it passes the banner ad unit string resource to d_2.p().u; offline, it
     * collapses the banner container so it takes no space.
     */
    private fun loadBannerAd() {
        if (NetworkUtil.isConnected(this)) {
            d_2.p().u(
                this, resources.getString(R.string.ads_admob_banner_all), m_2.a
            )
        } else {
            findViewById<android.view.View>(R.id.bannerContainer).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate with only a partial flag set; the full set from hideSystemUi
        // is applied later, once the window gains focus.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // Called before super.onCreate and setContentView, so the layout inflated below is created
        // after the language call.
        LanguageHelper.setLanguage(baseContext)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_math_screen)

        // Retrieve extras
        checkScreen = intent.getStringExtra("checkScreen")

        // Confirm keeps the dismiss mode currently shown on the label and closes
        findViewById<ImageView>(R.id.confirm_button).setOnClickListener {
            // Each check compares the whole label text with one mode string. For example, a label
            // reading the Shake string matches only the second check, which writes the same text
            // back and registers Shake through setDismissMode. A label matching none of them
            // stores nothing, but the screen still finishes.
            if (checkScreen!!.matches("create".toRegex())) {
                if (NewAlarmScreenActivity.labelView?.text!!.matches(getString(R.string.Default).toRegex())) {
                    NewAlarmScreenActivity.labelView!!.text = getString(R.string.Default)
                    NewAlarmScreenActivity.setDismissMode(getString(R.string.Default))
                }
                if (NewAlarmScreenActivity.labelView?.text!!.matches(getString(R.string.Shake).toRegex())) {
                    NewAlarmScreenActivity.labelView!!.text = getString(R.string.Shake)
                    NewAlarmScreenActivity.setDismissMode(getString(R.string.Shake))
                }
                if (NewAlarmScreenActivity.labelView?.text!!.matches(getString(R.string.Math).toRegex())) {
                    NewAlarmScreenActivity.labelView!!.text = getString(R.string.Math)
                    NewAlarmScreenActivity.setDismissMode(getString(R.string.Math))
                }
            } else {
                // The edit path records the choice by assigning the string resource id to
                // selectedStyle rather than calling a setter.
                if (EditAlarmScreenActivity.labelView?.text!!.matches(getString(R.string.Default).toRegex())) {
                    EditAlarmScreenActivity.labelView?.text = getString(R.string.Default)
                    EditAlarmScreenActivity.selectedStyle =
                        R.string.Default
                }
                if (EditAlarmScreenActivity.labelView?.text!!.matches(getString(R.string.Shake).toRegex())) {
                    EditAlarmScreenActivity.labelView?.text = getString(R.string.Shake)
                    EditAlarmScreenActivity.selectedStyle =
                        R.string.Shake
                }
                if (EditAlarmScreenActivity.labelView?.text!!.matches(getString(R.string.Math).toRegex())) {
                    EditAlarmScreenActivity.labelView?.text = getString(R.string.Math)
                    EditAlarmScreenActivity.selectedStyle =
                        R.string.Math
                }
            }
            finish()
        }

        // Load GIF background
        Glide.with(this)
            .load(R.drawable.bg_gif_math)
            .into(findViewById<ImageView>(R.id.backgroundGif))

        // Click listener for MATH option
        findViewById<TextView>(R.id.math_option).setOnClickListener {
            // Picking math copies the current level into the target screen and relabels it Math.
            // For example, with the slider at its middle position, mathLevel or pickerIndex
            // becomes 1.
            if (checkScreen!!.matches("create".toRegex())) {
                NewAlarmScreenActivity.mathLevel= difficulty!!
                NewAlarmScreenActivity.labelView!!.text = getString(R.string.Math)
            } else {
                EditAlarmScreenActivity.pickerIndex = difficulty!!
                EditAlarmScreenActivity.labelView!!.text = getString(R.string.Math)
            }
            finish()
        }

        // SeekBar setup
        val seekBar = findViewById<SeekBar>(R.id.difficulty_seekbar)
        // Set before the listener is attached, so no callback fires; updateDifficultyView(0) below
        // draws the starting state by hand.
        seekBar.progress = 0
        // A maximum of 2 gives exactly three positions (0, 1 and 2), one for each branch in
        // updateDifficultyView.
        seekBar.max = 2
        updateDifficultyView(0)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, profress: Int, fromUser: Boolean) {
                // fromUser is ignored, so programmatic progress changes also redraw the labels and
                // update difficulty.
                updateDifficultyView(profress)
                setDifficulty(this@MathScreenActivity,profress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        loadBannerAd()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * For the given level, it shows that level's label, renders its bold string through
     * Html.fromHtml at 16sp and resets the other two texts to plain strings at 12sp. Each branch
     * rewrites every text it uses, so a later call fully replaces an earlier one. Levels outside 0
     * to 2 leave the views unchanged.
     */
    fun updateDifficultyView(level: Int) {

        if (level == 0) {
            val easyString: String = getString(R.string.Easy_Bold)
            val mediumString: String = getString(R.string.Medium)
            val hardString: String = getString(R.string.Difficult)

            findViewById<TextView>(R.id.easy_label).visibility = View.VISIBLE
            findViewById<TextView>(R.id.medium_label).visibility = View.GONE
            findViewById<TextView>(R.id.hard_label).visibility = View.GONE

            findViewById<TextView>(R.id.easy_text).textSize = 16f
            findViewById<TextView>(R.id.easy_text).text =
                Html.fromHtml(easyString)

            findViewById<TextView>(R.id.medium_text).textSize = 12f
            findViewById<TextView>(R.id.difficult_text).textSize = 12f

            findViewById<TextView>(R.id.medium_text).text =
                mediumString
            findViewById<TextView>(R.id.difficult_text).text =
                hardString

            findViewById<TextView>(R.id.medium_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.difficult_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hint_view).visibility = View.GONE
            findViewById<TextView>(R.id.formula_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.formulaHint).visibility = View.VISIBLE

            // The sup tags render the exponents as superscripts in the sample formula.
            findViewById<TextView>(R.id.formula_text).text =
                Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
        }
        if (level == 1) {
            val easyString: String = getString(R.string.Easy)
            val mediumString: String = getString(R.string.Medium_Bold)
            val hardString: String = getString(R.string.Difficult)

            findViewById<TextView>(R.id.easy_label).visibility = View.GONE
            findViewById<TextView>(R.id.medium_label).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hard_label).visibility = View.GONE
            findViewById<TextView>(R.id.easy_text).text = easyString
            findViewById<TextView>(R.id.medium_text).textSize = 16f
            findViewById<TextView>(R.id.easy_text).textSize = 12f
            findViewById<TextView>(R.id.difficult_text).textSize = 12f
            findViewById<TextView>(R.id.medium_text).text =
                Html.fromHtml(mediumString)
            findViewById<TextView>(R.id.difficult_text).text = hardString
            findViewById<TextView>(R.id.medium_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.difficult_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hint_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.formulaHint).visibility = View.GONE
            findViewById<TextView>(R.id.formula_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.formula_text).text =
                Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
        }

        if (level == 2) {
            val easyString: String = getString(R.string.Easy)
            val mediumString: String = getString(R.string.Medium)
            val hardString: String = getString(R.string.Difficult_Bold)

            findViewById<TextView>(R.id.easy_label).visibility = View.GONE
            findViewById<TextView>(R.id.medium_label).visibility = View.GONE
            findViewById<TextView>(R.id.hard_label).visibility = View.VISIBLE
            // At level 2, the sample formula moves into hard_label, and formula_text is hidden
            // below.
            findViewById<TextView>(R.id.hard_label).text =
                Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
            findViewById<TextView>(R.id.easy_text).text = easyString
            findViewById<TextView>(R.id.difficult_text).textSize = 16f
            findViewById<TextView>(R.id.medium_text).textSize = 12f
            findViewById<TextView>(R.id.easy_text).textSize = 12f
            findViewById<TextView>(R.id.medium_text).text = mediumString
            findViewById<TextView>(R.id.difficult_text).text =
                Html.fromHtml(hardString)
            findViewById<TextView>(R.id.medium_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.difficult_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hint_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.formulaHint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.formula_text).visibility = View.GONE
        }

    }

    /**
     * Reapplies the immersive flags every time the window regains focus, not only once.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) applyImmersiveMode(window)
    }

    /**
     * Writes into the activity it is given; the seek bar listener passes this same activity.
     */
    private fun setDifficulty(context: MathScreenActivity, sp: Int?) {
        context.difficulty = sp
    }
}
