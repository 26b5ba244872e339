/*
 * Shows a screen for picking one of three math levels with a seek bar, then writes the choice back
 * into static members of CreateActivity or EditActivity, picked by the "checkScreen" intent extra.
 * onCreate reads the extra, wires the back and save buttons and sets up the seek bar. Each
 * progress change calls checkProcess to restyle the labels and stores the value in progressSave.
 * Save passes progressSave to setSaveMath. Back only resets the shared status text and style.
 * Focus changes reapply immersive full-screen flags.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.SeekBar

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMathScreenBinding
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide

class MathScreenActivity : BaseActivity() {
    /**
     * Declared on a nullable Window so the call in onWindowFocusChanged needs no check; a null
     * window is skipped.
     */
    private fun Window?.fullScreenImmersive() {
        if (this != null) {
            decorView.fullScreenImmersive()
        }
    }

    /**
     * Sticky immersive plus hidden navigation and full-screen flags keep the system bars hidden;
     * the two LAYOUT flags let content sit where the bars would be.
     */
    private fun View.fullScreenImmersive() {
        systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Flags are set again each time focus returns, not only once in onCreate.
        if (hasFocus) {
            window.fullScreenImmersive()
        }
    }

    lateinit var binding: ActivityMathScreenBinding
    /**
     * Any value containing "create" sends results to CreateActivity; every other value goes to
     * EditActivity.
     */
    private var checkScreen:String?="";
    /**
     * Holds 0 to 2 once the bar moves; stays 0 if the user saves without moving it, which matches
     * the Easy state drawn at start.
     */
    private var progressSave:Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the sticky and hide-navigation flags are set here; the full set is applied when the
        // window gains focus.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Runs before super.onCreate and inflation, so anything it sets on the context is in place
        // when the layout and strings load.
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityMathScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkScreen=intent.getStringExtra("checkScreen");
        // The three checks are separate ifs, not else-if, so every match runs and the last one
        // wins: status text containing both the Default and Shake strings ends as Shake.
        binding.imgBack.setOnClickListener {
            if (checkScreen!!.contains("create")) {
                // toRegex compiles the resource text as a pattern, so regex symbols in a
                // translated string change what matches.
                if (CreateActivity.status?.text!!.contains(getString(R.string.Default).toRegex())) {
                    CreateActivity.status!!.text = getString(R.string.Default)
                    CreateActivity.setSaveStyleOff(getString(R.string.Default))
                }
                if (CreateActivity.status?.text!!.contains(getString(R.string.Shake).toRegex())) {
                    CreateActivity.status!!.text = getString(R.string.Shake)
                    CreateActivity.setSaveStyleOff(getString(R.string.Shake))
                }
                if (CreateActivity.status?.text!!.contains(getString(R.string.Math).toRegex())) {
                    CreateActivity.status!!.text = getString(R.string.Math)
                    CreateActivity.setSaveStyleOff(getString(R.string.Math))
                }
            } else {
                if (EditActivity.status?.text!!.contains(getString(R.string.Default).toRegex())) {
                    EditActivity.status?.text = getString(R.string.Default)
                    // This branch passes resource ids to setSaveStyleOff, while the create branch
                    // passes resolved strings.
                    EditActivity.setSaveStyleOff(R.string.Default)
                }
                if (EditActivity.status?.text!!.contains(getString(R.string.Shake).toRegex())) {
                    EditActivity.status?.text = getString(R.string.Shake)
                    EditActivity.setSaveStyleOff(R.string.Shake)
                }
                if (EditActivity.status?.text!!.contains(getString(R.string.Math).toRegex())) {
                    EditActivity.status?.text = getString(R.string.Math)
                    EditActivity.setSaveStyleOff(R.string.Math)
                }
            }
            finish()
        }

        Glide.with(this).load(R.drawable.bg_gif_math).into(binding.imgGifMath)

        // Save sends progressSave to the caller's setSaveMath and sets its status to the Math
        // string, then closes.
        binding.btnSaveMath.setOnClickListener {
            if (checkScreen!!.contains("create")) {
                CreateActivity.setSaveMath(progressSave!!)
                CreateActivity.status!!.text = getString(R.string.Math)
            } else {
                EditActivity.setSaveMath(progressSave!!)
                EditActivity.status!!.text = getString(R.string.Math)
            }
            finish()
        }

        // Max 2 gives three positions: 0, 1 and 2. The listener is attached after this, so setting
        // progress does not reach checkProcess; the explicit checkProcess(0) draws the first
        // state.
        binding.seekBarLuminosite.progress = 0
        binding.seekBarLuminosite.max = 2
        checkProcess(0)

        binding.seekBarLuminosite.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so user drags and code changes both restyle the labels and
            // overwrite progressSave.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                checkProcess(progress)
                progressSave = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

    }

    /**
     * For level 0, 1 or 2, shows only the matching top label. It renders that level's bold string
     * as HTML in its center label at 16sp and sets the other two center labels to 12sp. It hides
     * that level's bottom label and shows the other two. Values outside 0 to 2 change nothing.
     */
    fun checkProcess(process: Int) {
        if (process == 0) {
            val easyFont = getString(R.string.Easy_Bold)
            val mediumFont = getString(R.string.Medium)
            val difficultFont = getString(R.string.Difficult)
            binding.tvMathEasy.visibility = View.VISIBLE
            binding.tvMathMedium.visibility = View.GONE
            binding.tvMathDifficult.visibility = View.GONE
            binding.tvMathEasyCenter.textSize = 16F
            binding.tvMathEasyCenter.text = Html.fromHtml(easyFont)
            binding.tvMathMediumCenter.textSize = 12F
            binding.tvMathDifficultCenter.textSize = 12F
            binding.tvMathMediumCenter.text = mediumFont
            binding.tvMathDifficultCenter.text = difficultFont
            binding.tvMathMediumCenter.visibility = View.VISIBLE
            binding.tvMathDifficultCenter.visibility = View.VISIBLE
            binding.tvMathEasyBot.visibility = View.GONE
            binding.tvMathDifficultBot.visibility = View.VISIBLE
            binding.tvMathMediumBot.visibility = View.VISIBLE
            // The sample expression is written as HTML superscripts: 2² + 3².
            binding.tvMathDifficultBot.text =
                Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
        }
        if (process == 1) {
            val easyFont = getString(R.string.Easy)
            val mediumFont = getString(R.string.Medium_Bold)
            val difficultFont = getString(R.string.Difficult)
            binding.tvMathEasy.visibility = View.GONE
            binding.tvMathMedium.visibility = View.VISIBLE
            binding.tvMathDifficult.visibility = View.GONE

            binding.tvMathEasyCenter.text = easyFont
            binding.tvMathMediumCenter.textSize = 16F
            binding.tvMathEasyCenter.textSize = 12F
            binding.tvMathDifficultCenter.textSize = 12F
            binding.tvMathMediumCenter.text = Html.fromHtml(mediumFont)
            binding.tvMathDifficultCenter.text = difficultFont
            binding.tvMathMediumCenter.visibility = View.VISIBLE
            binding.tvMathDifficultCenter.visibility = View.VISIBLE
            binding.tvMathEasyBot.visibility = View.VISIBLE
            binding.tvMathMediumBot.visibility = View.GONE
            binding.tvMathDifficultBot.visibility = View.VISIBLE
            binding.tvMathDifficultBot.text =
                Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
        }
        if (process == 2) {
            val easyFont = getString(R.string.Easy)
            val mediumFont = getString(R.string.Medium)
            val difficultFont = getString(R.string.Difficult_Bold)
            binding.tvMathEasy.visibility = View.GONE
            binding.tvMathMedium.visibility = View.GONE
            binding.tvMathDifficult.visibility = View.VISIBLE
            // At level 2 the sample expression moves to the top Difficult label and the Difficult
            // bottom label is hidden; its text is left as it was.
            binding.tvMathDifficult.text = Html.fromHtml("2<sup>2</sup>+3<sup>2</sup>")
            binding.tvMathEasyCenter.text = easyFont
            binding.tvMathDifficultCenter.textSize = 16F
            binding.tvMathMediumCenter.textSize = 12F
            binding.tvMathEasyCenter.textSize = 12F
            binding.tvMathMediumCenter.text = mediumFont
            binding.tvMathDifficultCenter.text = Html.fromHtml(difficultFont)
            binding.tvMathMediumCenter.visibility = View.VISIBLE
            binding.tvMathDifficultCenter.visibility = View.VISIBLE
            binding.tvMathEasyBot.visibility = View.VISIBLE
            binding.tvMathMediumBot.visibility = View.VISIBLE
            binding.tvMathDifficultBot.visibility = View.GONE

        }
    }

}
