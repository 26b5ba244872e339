/*
 * Shows a full-screen alarm over the lock screen and lets the user snooze or dismiss it, sometimes
 * only after a challenge. onCreate loads the alarm by the id in the launching intent, sets the
 * lock-screen window behaviour and binds the two buttons. It also subscribes to alarm events so
 * the screen finishes when this alarm is snoozed, dismissed or silenced. Both buttons go through
 * handleAlarmDismiss, which acts at once for the "Default" challenge type, opens an arithmetic
 * keypad dialog for "Math", and otherwise opens a shake-counting dialog. The shake dialog is fed
 * by a ShakeDetector that listens only between onResume and onPause. Every path marks AlarmStatus
 * as handled by the user before snoozing, which happens only when a snooze duration is set, or
 * dismissing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.bumptech.glide.Glide
import data.EventStore
import data.Prefs
import data.lazyLogger
import databinding.ActivityAlarmFullScreenBinding
import domain.Alarm
import domain.AlarmRepository
import events.AlarmEvent
import events.AlarmStatus
import f.b_2
import kotlin.random.Random
import org.koin.android.ext.android.inject
import sensor.ShakeDetector
import settings.SensorSettings
import utils.AppPrefs
import utils.LanguageHelper

class AlarmFullScreenActivity : b_2() {

    private lateinit var mBinding: ActivityAlarmFullScreenBinding
    private val settingsRepository: EventStore by inject()
    private val alarmRepository: AlarmRepository by inject()
    private val vibrationSettings: Prefs by inject()
    private val analytics = lazyLogger("AlarmAlertFullScreen")
    private val sensorSettings: SensorSettings by inject()
    private var disposables: kd.c_2 = kd.d_2.b()
    /**
     * Kept so onDestroy can end the event subscription created in onCreate.
     */
    private var alarmSubscription: kd.c_2? = null
    private var titleView: TextView? = null
    private var sensorManager: SensorManager? = null
    private var shakeDetector: ShakeDetector? = null
    private var alarm: Alarm? = null
    /**
     * Starts as "Difficult", but onCreate replaces it with the alarm's own value; showMathDialog
     * only builds a question for exactly "0", "1" or "2".
     */
    private var difficulty: String? = "Difficult"
    /**
     * The operands and the expected answer are set anew each time the math dialog opens; answer is
     * compared with the typed number on save.
     */
    private var firstOperand: Int? = 0
    private var secondOperand: Int? = 0
    /**
     * Digits typed so far, cleared when the math dialog opens and after each wrong attempt.
     */
    private var typedAnswer: String? = ""
    private var answer: Int? = 0
    /**
     * The largest possible answer is 8²+8² = 128, so four digits always leave room for a correct
     * answer.
     */
    private val maxAnswerLength: Int = 4

    public var countView: TextView? = null
        private set
    private var sumView: TextView? = null
    /**
     * Counts shakes starting from 1 and is never reset when the shake dialog reopens, so earlier
     * shakes in this activity still count.
     */
    public var snoozeCount: Int = 1
    public var maxSnoozeCount: Int = 10
        private set

    /**
     * Returns true only when the text parses as an Int; the "???" placeholder and empty text
     * return false, so save treats them as a wrong answer.
     */
    private fun isNumeric(textView: TextView): Boolean {
        return try {
            textView.text.toString().toInt()
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

    private fun showMathDialog(actionType: Int) {
        // Clears input left over from an earlier dialog so it can't prefix the new answer.
        typedAnswer = ""
        val generator = Random
        // nextInt(9) yields 0 to 8, which keeps every answer within maxAnswerLength digits.
        firstOperand = generator.nextInt(9)
        secondOperand = generator.nextInt(9)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dialog_math)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px.
        val width = (this.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, -2)
        val num1 = dialog.findViewById<TextView>(R.id.num1)
        val num2 = dialog.findViewById<TextView>(R.id.num2)
        val num3 = dialog.findViewById<TextView>(R.id.num3)
        val num4 = dialog.findViewById<TextView>(R.id.num4)
        val num5 = dialog.findViewById<TextView>(R.id.num5)
        val num6 = dialog.findViewById<TextView>(R.id.num6)
        val num7 = dialog.findViewById<TextView>(R.id.num7)
        val num8 = dialog.findViewById<TextView>(R.id.num8)
        val num9 = dialog.findViewById<TextView>(R.id.num9)
        val num0 = dialog.findViewById<TextView>(R.id.num0)
        val deleteButton = dialog.findViewById<TextView>(R.id.delete_num)
        val saveButton = dialog.findViewById<TextView>(R.id.save_num)
        val tv_math = dialog.findViewById<TextView>(R.id.tv_math)
        val tv_sum = dialog.findViewById<TextView>(R.id.tv_sum)

        // Each digit key appends its own label text while fewer than four digits are typed, and it
        // clears any fail background left by a wrong attempt.
        num1.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num1.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num2.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num2.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num3.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num3.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num4.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num4.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num5.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num5.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num6.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num6.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num7.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num7.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num8.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num8.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num9.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num9.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        num0.setOnClickListener {
            if (typedAnswer!!.length < maxAnswerLength) {
                typedAnswer += num0.text
                tv_sum.text = typedAnswer
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
            }
        }
        deleteButton.setOnClickListener {
            // Drops the last digit; on empty input it shows "???", which isNumeric rejects if
            // saved.
            if (typedAnswer!!.length > 0) {
                typedAnswer = typedAnswer?.substring(0, typedAnswer!!.length - 1)
                tv_sum.text = typedAnswer
            } else {
                tv_sum.text = "???"
            }
            tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.trans))
        }
        // On a correct answer, actionType -1 snoozes (only if snooze is enabled) and any other
        // value dismisses; both mark the alarm handled and only then close the dialog. Wrong or
        // non-numeric input turns the question red, clears the input and shows the fail
        // background, leaving the dialog open for another try.
        saveButton.setOnClickListener {
            if (isNumeric(tv_sum)) {
                val typed = tv_sum.text.toString().toInt()
                if (answer != null && typed == (answer ?: 0)) {
                    if (actionType == -1) {
                        AlarmStatus.setHandledByUser(true)
                        if (isSnoozeEnabled()) {
                            alarm?.snooze()
                        }
                    } else {
                        AlarmStatus.setHandledByUser(true)
                        dismissAlarmView()
                    }
                    dialog.dismiss()
                } else {
                    tv_math.setTextColor(Color.parseColor("#FD4E4D"))
                    tv_sum.text = ""
                    typedAnswer = ""
                    tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.img_fail))
                }
            } else {
                tv_math.setTextColor(Color.parseColor("#FD4E4D"))
                tv_sum.text = ""
                typedAnswer = ""
                tv_sum.setBackgroundDrawable(resources.getDrawable(R.drawable.img_fail))
            }
        }

        // "0" asks for a sum, "1" for a product, "2" for a sum of squares
        val difficultyValue = difficulty!!
        // Regex.matches needs the whole string to match, so these branches are exact comparisons.
        // Example: "2" with operands 3 and 4 shows 3²+4²= and expects 25.
        when {
            Regex("0").matches(difficultyValue) -> {
                tv_math.text = "${firstOperand}+${secondOperand}="
                answer = firstOperand!! + secondOperand!!
            }
            Regex("1").matches(difficultyValue) -> {
                tv_math.text = "${firstOperand}*${secondOperand}="
                answer = firstOperand!! * secondOperand!!
            }
            Regex("2").matches(difficultyValue) -> {
                // Html.fromHtml renders the sup tags as superscript exponents.
                tv_math.text = Html.fromHtml("${firstOperand}<sup>2</sup>+${secondOperand}<sup>2</sup>=")
                answer = firstOperand!! * firstOperand!! + secondOperand!! * secondOperand!!
            }
        }
        dialog.show()
    }

    private fun setupWindowFlags() {
        // API 27 and above use the activity methods; older versions set the equivalent window
        // flags.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        // keep the screen on and allow it over the lock screen
        getWindow().addFlags(128 or 1)
    }

    private fun bindButtons() {
        // Snooze gets initial focus; snooze passes -1 and dismiss passes 1, which later chooses
        // between snoozing and dismissing.
        with(mBinding.btnSnooze) {
            requestFocus()
            setOnClickListener { handleAlarmDismiss(-1, -1) }
        }
        mBinding.btnDismiss.setOnClickListener { handleAlarmDismiss(1, 1) }
        // Needs alarm to be loaded already, which onCreate does before calling bindButtons.
        updateTitle()
    }

    private fun dismissAlarmView() {
        alarm?.dismiss()
    }

    private fun isSnoozeEnabled(): Boolean {
        // A snooze duration of -1 counts as snooze disabled; this is checked both for the button
        // state in onResume and before every snooze call.
        return vibrationSettings.snoozeDuration().getValue() as Int != -1
    }

    private fun updateTitle() {
        // Falls back to an empty title when no alarm was found or it has no label.
        val title = alarm?.label() ?: ""
        setTitle(title)
        mBinding.tvTitle.text = title
    }

    private fun showShakeDialog(actionType: Int) {
        // Re-read from AppPrefs each time the dialog opens, so a changed setting applies to the
        // next attempt.
        maxSnoozeCount = AppPrefs.getShakeCount(this)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dialog_shake)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val width = (this.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, -2)
        countView = dialog.findViewById(R.id.tv_count)
        sumView = dialog.findViewById(R.id.tv_sum)
        val gifImage = dialog.findViewById<ImageView>(R.id.iv_gif_shake)

        Glide.with(this).load(R.drawable.ic_shake_gif).into(gifImage)

        sumView?.text = maxSnoozeCount.toString()
        countView!!.text = snoozeCount.toString()

        shakeDetector?.setOnShakeListener(object : ShakeDetector.OnShakeListener {
            override fun onShake() {
                // Shakes arriving after the dialog closes are ignored here.
                if (!dialog.isShowing) return
                snoozeCount++
                if (snoozeCount > maxSnoozeCount) {
                    snoozeCount = maxSnoozeCount
                    countView!!.text = snoozeCount.toString()
                } else {
                    countView!!.text = snoozeCount.toString()
                }

                if (snoozeCount == maxSnoozeCount) {
                    if (actionType == -1) {
                        AlarmStatus.setHandledByUser(true)
                        if (isSnoozeEnabled()) {
                            alarm?.snooze()
                        }
                    } else {
                        AlarmStatus.setHandledByUser(true)
                        dismissAlarmView()
                    }
                    dialog.dismiss()
                }
                Log.e("Lac", "$titleView")
            }
        })
        dialog.show()
    }

    private fun handleAlarmDismiss(dismissAction: Int, challengeAction: Int) {
        // Requires a loaded alarm. Only the "Default" branch uses dismissAction; the dialogs get
        // challengeAction, and both buttons pass the same value for each.
        val selectedMode = alarm!!.challengeType()
        when {
            Regex("Default").matches(selectedMode) -> {
                if (dismissAction == -1) {
                    AlarmStatus.setHandledByUser(true)
                    if (isSnoozeEnabled()) {
                        alarm?.snooze()
                    }
                } else {
                    AlarmStatus.setHandledByUser(true)
                    dismissAlarmView()
                }
            }
            Regex("Math").matches(selectedMode) -> {
                showMathDialog(challengeAction)
            }
            else -> {
                // Any challenge type other than "Default" or "Math" falls through to the shake
                // dialog.
                showShakeDialog(challengeAction)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied to the base context before super.onCreate so the layout inflated below uses the
        // chosen language.
        LanguageHelper.applyLanguage(getBaseContext())
        super.onCreate(savedInstanceState)
        mBinding = ActivityAlarmFullScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        shakeDetector = ShakeDetector()
        // -1 is used when the launching intent carries no alarm id.
        val alarmId = intent.getIntExtra("intent.extra.alarm", -1)
        alarm = alarmRepository.getAlarm(alarmId)
        // Taken from the alarm and null when no alarm was found for the id.
        difficulty = alarm?.difficulty()
        setupWindowFlags()
        bindButtons()

        // close the screen once this alarm is handled elsewhere
        alarmSubscription = settingsRepository
            .events()
            .z { event ->
                (event is AlarmEvent.Snoozed && event.id == alarmId) ||
                        (event is AlarmEvent.Dismissed && event.id == alarmId) ||
                        (event is AlarmEvent.Silenced && event.id == alarmId)
            }
            .V(1L)
            .Q { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        alarmSubscription?.c()
        disposables.c()
    }

    override fun onPause() {
        super.onPause()
        // Shakes are only counted while the activity is in the foreground; onResume registers the
        // detector again.
        sensorManager?.unregisterListener(shakeDetector)
        disposables.c()
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(
            shakeDetector,
            sensorManager?.getDefaultSensor(1),
            2
        )
        // Re-evaluated on every resume, so the snooze button tracks the current snooze duration
        // setting.
        mBinding.btnSnooze.setEnabled(isSnoozeEnabled())
    }

    override fun onStop() {
        super.onStop()
    }
}
