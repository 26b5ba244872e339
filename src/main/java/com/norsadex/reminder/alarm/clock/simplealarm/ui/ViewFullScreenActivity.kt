/*
 * Shows a ringing alarm full screen: onCreate reads the shared companion alarmValue, starts a
 * looping alarm sound and an optional repeating vibration, wakes the screen and wires the snooze
 * and dismiss controls. Both controls go through showMath, which uses the alarm's styleOff to
 * close directly, open an arithmetic dialog (tinh) or open a shake-count dialog (shake). A correct
 * answer or enough shakes sets the notifications vibrate flag and finishes the screen. A store
 * subscription also finishes the screen once this alarm is snoozed, dismissed or auto-silenced
 * elsewhere. The shake listener is only registered between onResume and onPause, and onDestroy
 * releases the player and the subscription.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.app.Dialog
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.background.Event
import com.norsadex.reminder.alarm.clock.simplealarm.background.NotificationsPlugin
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.database.Database
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityViewFullScreenBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.shake.ShakeEventListener
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.IOException
import kotlin.random.Random

class ViewFullScreenActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view access; being lateinit, reading it earlier throws.
     */
    private lateinit var binding: ActivityViewFullScreenBinding
    /**
     * Both values are resolved from Koin on first access, not when the activity is constructed.
     */
    private val store: Store by lazy(StoreLazyInitializer(null, null))
    private val sp: Prefs by lazy(PrefsLazyInitializer(null, null))
    /**
     * Kept so onDestroy can dispose the store event subscription.
     */
    private var subscription: Disposable? = null
    private var disposableDialog: Disposable = Disposables.empty()
    /**
     * Looping alarm player created in onCreate, then stopped and released in onDestroy.
     */
    var player: MediaPlayer? = null
    /**
     * Cancelled before finish on the close, back, default snooze/dismiss, shake, preview and
     * store-event paths.
     */
    var v: Vibrator? = null
    /**
     * Math difficulty, replaced by alarmValue.math in onCreate; tinh looks for the digits 0, 1 or
     * 2 in it.
     */
    private var level: String? = "Difficult"
    /**
     * Operands of the current question, each drawn from 0 to 8 by tinh.
     */
    private var number1: Int? = 0
    private var number2: Int? = 0
    /**
     * Digits typed so far, never longer than maxlengt characters.
     */
    private var sum:String? = ""
    /**
     * Expected answer that tinh computes for the current level.
     */
    private var resul:Int? = 0
    private var maxlengt = 4
    private var mSensorManager: SensorManager? = null
    private var mSensorListener: ShakeEventListener? = null
    private var count:TextView? = null
    /**
     * Shake progress shown in the dialog. It starts at 1 and is not reset when the dialog reopens.
     */
    var count1 = 1;
    /**
     * Target shake count, re-read from SharedPreference each time the shake dialog opens.
     */
    var sum1 = 10;
    var tv1:TextView? = null
    var tv2:TextView? = null
    /**
     * Does nothing when there is no window.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    /**
     * Hides the status and navigation bars and lets content draw under them; the sticky immersive
     * flag hides swiped-in bars again on its own.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * True only if the whole text parses as an Int, so empty text or the ??? placeholder gives
     * false.
     */
    private fun isNumber(et1: TextView): Boolean {
        return try {
            et1.text.toString().toInt()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Snooze counts as enabled for any configured duration other than -1.
     */
    private fun isSnoozeEnabled(): Boolean {
        return sp.snoozeDuration.value != -1
    }

    companion object {
        /**
         * Alarm shown by the next instance. It must be assigned before the activity starts, since
         * onCreate reads it at once and lateinit throws if it is unset.
         */
        lateinit var alarmValue: AlarmValue
    }

    fun startAlarm() {
    }

    private fun setTitle() {
        // The label becomes both the window title and the tvLabel text; the View extra handled in
        // onCreate can later overwrite tvLabel.
        val label = alarmValue.label
        title = label
        binding.tvLabel.setText(label)
    }

    /**
     * Opens a dialog that counts shakes toward sum1. Each onShake raises count1, clamped so it
     * never passes sum1. On reaching sum1 it sets the vibrate flag, stops vibration and closes
     * both the activity and the dialog. Example: sum1 = 3 and count1 = 1 shows 1; two shakes reach
     * 3 and finish. Because count1 is a field, a reopened dialog continues from the last count.
     */
    private fun shake(checkButton:Int){
        sum1 = SharedPreference.getCountShake(this)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_shake)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog spans 80% of the screen width, e.g. 864 px on a 1080 px display.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()

        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvcount = dialog.findViewById<TextView>(R.id.tv_count)
        val tvSum = dialog.findViewById<TextView>(R.id.tv_sum)
        val imageView = dialog.findViewById<ImageView>(R.id.iv_gif_shake)

        Glide
            .with(this)
            .load(R.drawable.ic_shake_gif)
            .into(imageView)



        tv1 = tvcount
        tv2 = tvSum
        tv2?.text = sum1.toString()
        tv1!!.text =count1.toString()
        // Replaces any earlier shake callback, so only the latest dialog reacts. Shakes only
        // arrive while the listener is registered between onResume and onPause.
        if (mSensorListener != null) {
            mSensorListener!!.setOnShakeListener(object : ShakeEventListener.OnShakeListener {
                override fun onShake() {
                    ++count1;
                    // The clamp covers a target lower than the current count. Example: sum1 = 2
                    // and count1 = 4 becomes 5, is clamped to 2, matches and finishes.
                    if(count1 > sum1){
                        count1 = sum1
                        tv1!!.text = count1.toString()
                    }else{
                        tv1!!.text = count1.toString()
                    }

                    if(count1 == sum1){
                        if (checkButton == -1) {
                            NotificationsPlugin.setCheckVibrate(true)
                            isSnoozeEnabled()
                        } else {
                            NotificationsPlugin.setCheckVibrate(true)
                        }
                        if(v != null){
                            v!!.cancel()
                        }
                        finish()
                        dialog.dismiss()
                    }

                    Log.e("Lac",""+count.toString())
                }
            })
        }

        dialog.show()
    }
    /**
     * Dispatches on alarmValue.styleOff: text containing Default closes without a challenge, Math
     * opens the arithmetic dialog, and anything else opens the shake dialog. checkButton is -1 for
     * snooze and 1 for dismiss.
     */
    private fun showMath(i: Int,checkButton:Int) {
        val styleOff = alarmValue.styleOff

        // Default is tested first, so it wins when styleOff contains both words.
        if(styleOff.contains(Regex("Default"))){
            if (i == -1) {
                NotificationsPlugin.setCheckVibrate(true)
            } else {
                NotificationsPlugin.setCheckVibrate(true)
            }
            // In the Default case this tap only sets the flag and installs these listeners; the
            // activity finishes on the next tap of either control.
            binding.ivSnooze.setOnClickListener {

                if(v != null){
                    v!!.cancel()
                }
                finish()
            }

            binding.tvDismis.setOnClickListener {
                if(v != null){
                    v!!.cancel()
                }
                finish()
            }
        }else if(alarmValue.styleOff.contains(Regex("Math"))) {
            tinh(checkButton);
        }
        else{
            shake(checkButton);
        }
    }

    /**
     * Builds the math dialog: keypad keys append digits to sum, delete removes the last digit, and
     * save compares the parsed entry with resul. A wrong or empty entry clears the input and shows
     * the img_fail background; a right one sets the vibrate flag and closes both the dialog and
     * the activity. Each call draws new operands, so a reopened dialog asks a new question.
     */
    private fun tinh(i: Int) {
        // nextInt(9) yields 0 to 8, so the largest possible answer, 8² + 8² = 128, fits within
        // maxlengt digits.
        number1 = Random.nextInt(9);
        number2 = Random.nextInt(9);
        sum = ""
        //dialog
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_math)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()

        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val num1 = dialog.findViewById<TextView>(R.id.num1)
        val num2 = dialog.findViewById<TextView>(R.id.num2)
        val num3 = dialog.findViewById<TextView>(R.id.num3)
        val num4 = dialog.findViewById<TextView>(R.id.num4)
        val num5 = dialog.findViewById<TextView>(R.id.num5)
        val num6 = dialog.findViewById<TextView>(R.id.num6)
        val num7 = dialog.findViewById<TextView>(R.id.num7)
        val num8 = dialog.findViewById<TextView>(R.id.num8)
        val num9 = dialog.findViewById<TextView>(R.id.num9)
        val num0= dialog.findViewById<TextView>(R.id.num0)
        val deleteNum = dialog.findViewById<TextView>(R.id.delete_num)
        val saveNum = dialog.findViewById<TextView>(R.id.save_num)
        val tvMath = dialog.findViewById<TextView>(R.id.tv_math)
        val tvSum = dialog.findViewById<TextView>(R.id.tv_sum)


        // Each key appends its own label text, so the labels in the layout decide which digits get
        // entered. Input stops growing at maxlengt characters.
        num1.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num1.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }

        }
        num2.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num2.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num3.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num3.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num4.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num4.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num5.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num5.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num6.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num6.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num7.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num7.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num8.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num8.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num9.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num9.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num0.setOnClickListener {
            if(sum!!.length < maxlengt)
            {
                sum += num0.text
                tvSum.text = sum
                tvSum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        // On empty input the field shows the ??? placeholder, which isNumber rejects on save.
        deleteNum.setOnClickListener {
            if( sum!!.length > 0){
                sum= sum?.substring(0,sum?.length!!.minus(1))
                tvSum.text = sum
            }else{
                tvSum.text = "???"
            }
            tvSum.background = resources.getDrawable(R.drawable.trans)
        }
        saveNum.setOnClickListener {
            // Parses the displayed text rather than sum; the two agree except after delete on
            // empty input.
            if(isNumber(tvSum))
            {
                val num1 = tvSum.text.toString().toInt()
                // Any mismatch resets sum to empty, so the next attempt starts from scratch.
                if (resul == null || num1 != resul) {
                    tvMath.setTextColor(Color.parseColor("#FD4E4D"))
                    tvSum.text = ""
                    sum = ""
                    tvSum.background = resources.getDrawable(R.drawable.img_fail)
                } else {
                    if (i == -1)
                    {
                        NotificationsPlugin.setCheckVibrate(true)
                    }else{
                        NotificationsPlugin.setCheckVibrate(true)
                    }
                    finish()
                    dialog.dismiss()
                }
            }else{
                tvMath.setTextColor(Color.parseColor("#FD4E4D"))
                tvSum.text = ""
                sum = ""
                tvSum.background = resources.getDrawable(R.drawable.img_fail)
            }
        }
        // The checks run in order, so a level containing several of the digits takes the first
        // match; e.g. 10 selects addition. Example: level 1 with operands 3 and 7 shows 3*7= and
        // expects 21. If none of 0, 1 or 2 appears, tvMath keeps its layout text and resul keeps
        // its previous value.
        if (level!!.contains(Regex("0"))) {
            tvMath.text = "$number1+$number2="
            resul = number1!! + number2!!
        } else if (level!!.contains(Regex("1"))) {
            tvMath.text = "$number1*$number2="
            resul = number1!! * number2!!
        } else if (level!!.contains(Regex("2"))) {
            // Renders the squares with an HTML superscript 2; e.g. operands 4 and 5 expect 16 + 25
            // = 41.
            tvMath.text = Html.fromHtml("$number1<sup>2</sup>+$number2<sup>2</sup>=")
            resul = number1!! * number1!! + number2!! * number2!!
        }
        dialog.show()
    }

    /**
     * On API 27 and later the activity asks to show over the lock screen and to wake the display.
     * The window flags are added on every version to keep the screen on.
     */
    private fun turnScreenOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    private fun updateLayout() {
        with(binding) {

            with(ivSnooze) {
                requestFocus()

                setOnClickListener {

                    // Snooze passes -1 and dismiss passes 1 into showMath; the snooze control
                    // takes focus first.
                    showMath(-1,-1)

                }
            }

            tvDismis.setOnClickListener {
                showMath(1,1)
            }
        }

        setTitle()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Vibration is cancelled on back as well, since leaving the screen does not stop it.
        if (v != null) {
            v!!.cancel()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate, so views inflated afterwards use it.
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityViewFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mSensorListener = ShakeEventListener()
        v = (this.getSystemService(VIBRATOR_SERVICE) as Vibrator)
        // This alarm's id, or -1 if the extra is absent; it is used to match store events to this
        // screen.
        val id = intent.getIntExtra("intent.extra.alarm", -1)

        with(binding) {
            close.setOnClickListener {
                if (v != null) {
                    v!!.cancel()
                }
                finish()
            }

        }


        player = MediaPlayer()

        try {
            // Resolves a display title for the tone, not a URI: the ringtone's title, or the
            // silent summary text.
            val uri = when (alarmValue.alarmtone) {
                is Alarmtone.Default ->
                    RingtoneManager.getRingtone(
                        this@ViewFullScreenActivity,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    ).getTitle(this@ViewFullScreenActivity)
                is Alarmtone.Sound -> RingtoneManager.getRingtone(
                    this@ViewFullScreenActivity,
                    Uri.parse((alarmValue.alarmtone as Alarmtone.Sound).uriString)
                ).getTitle(this@ViewFullScreenActivity)
                is Alarmtone.Silent -> getText(R.string.silent_alarm_summary).toString()
            }
            // A music row stored under ringtone/<title> marks the tone as a bundled asset, which
            // is then played from assets instead of through its URI.
            val check =
                Database.getInstance(this@ViewFullScreenActivity).musicDao().getByPath("ringtone/${uri}")
            val value = check != null
            player.run {
                // Silent throws here and the RuntimeException catch below absorbs it, so a silent
                // alarm plays nothing.
                val muUri = when (alarmValue.alarmtone) {
                    is Alarmtone.Silent -> throw RuntimeException("alarm is silent")
                    is Alarmtone.Default ->
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    is Alarmtone.Sound -> Uri.parse((alarmValue.alarmtone as Alarmtone.Sound).uriString)
                    else -> Uri.parse((alarmValue.alarmtone as Alarmtone.Sound).uriString)
                }
                if (value){
                    val afd: AssetFileDescriptor =
                        assets.openFd("ringtone/${uri}")
                    this?.setDataSource(
                        afd.fileDescriptor,
                        afd.startOffset,
                        afd.length
                    )
                    afd.close()

                }else{
                    this?.setDataSource(this@ViewFullScreenActivity,muUri)
                }

                if (this != null) {
                    // Plays on the alarm stream, looping until stopped. runCatching swallows
                    // failures from prepare or start, leaving the alarm silent instead of
                    // crashing.
                    this.runCatching {
                        setAudioStreamType(AudioManager.STREAM_ALARM)
                        isLooping = true
                        prepare()
                        start()
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        if(alarmValue.isVibrate == true){
            v = (this.getSystemService(VIBRATOR_SERVICE) as Vibrator)
            // The pattern waits 0 ms, vibrates 100 ms and pauses 100 ms, repeating from index 0
            // until cancel is called.
            val pattern = longArrayOf(0, 100, 100)
            v!!.vibrate(pattern,0)
        }

        // Set here because tinh reads level whenever a math dialog opens.
        level = alarmValue.math


        // Turn screen on
        turnScreenOn()

        // Wires snooze and dismiss. The preview branch below overrides these listeners, so this
        // call must come first.
        updateLayout()

        // Close the screen once this alarm is snoozed, dismissed or silenced
        subscription = store.events
            .filter {
                // Only events carrying this alarm's id pass, and take(1) ends the subscription
                // after the first one.
                when (it) {
                    is Event.SnoozedEvent -> it.id == id
                    is Event.DismissEvent -> it.id == id
                    is Event.Autosilenced -> it.id == id
                    else -> false
                }
            }
            .take(1)
            .subscribe {
                if (v != null) {
                    v!!.cancel()
                }
                finish()
            }

        // A View extra turns the screen into a preview: the given label replaces the alarm label,
        // and snooze and dismiss simply stop vibration and close, bypassing showMath.
        val viewLabel = intent.getStringExtra("View")
        if(viewLabel != null){
            binding.tvLabel.setText(viewLabel)
            CreateActivity.getAlarmtone2()
            binding.ivSnooze.setOnClickListener {

                if(v != null){
                    v!!.cancel()
                }
                finish()
            }

            binding.tvDismis.setOnClickListener {
                if(v != null){
                    v!!.cancel()
                }
                finish()
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // stop runs inside runCatching because MediaPlayer throws IllegalStateException when
            // stopped in a state that does not allow it, such as after a failed prepare; release
            // still follows.
            subscription?.dispose()
            disposableDialog.dispose()
            player?.runCatching { stop() }
            player?.release()
        }   catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means no shakes are counted while the activity is paused.
        mSensorManager?.unregisterListener(mSensorListener)
        disposableDialog.dispose()

    }


    override fun onResume() {
        super.onResume()
        // Feeds the shake dialog from the accelerometer at UI rate, then refreshes from current
        // prefs whether snooze is allowed.
        mSensorManager?.registerListener(
            mSensorListener,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
        val snoozeEnabled = isSnoozeEnabled()
        binding.ivSnooze.isEnabled = snoozeEnabled
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies immersive mode whenever the window regains focus, e.g. after the math or shake
        // dialog closes.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }
}
