/*
 * Runs the full-screen ringing screen for the single alarm held in the companion alarmValue, which
 * must be set before the activity starts. onCreate works out a title and a Uri for the alarm's
 * tone and plays it in a loop on the alarm stream. The sound comes from bundled assets when a
 * Database music entry matches the title. onCreate also starts a repeating vibration and
 * subscribes to store events, so a snooze, dismiss or autosilence carrying the intent's id closes
 * the screen. The snooze and dismiss buttons go through showMath, which picks a direct close, an
 * arithmetic dialog or a shake-counting dialog from alarmValue.styleOff. The shake dialog counts
 * events from the accelerometer listener registered between onResume and onPause.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Dialog
import android.content.Context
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
import java.io.IOException
import kotlin.random.Random
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.koin.core.context.GlobalContext

class ViewFullScreenActivity:BaseActivity() {
    /**
     * Store and Prefs are looked up from Koin's global context on first access, not passed in.
     */
    private val store : Store by lazy { GlobalContext.get().get(Store::class,null,null) }
    private val sp: Prefs by lazy { GlobalContext.get().get(Prefs::class,null,null) }
    private lateinit var binding: ActivityViewFullScreenBinding
    private var count: TextView? = null
    private var subscription: Disposable? = null
    private var mSensorManager: SensorManager? = null
    private var mSensorListener: ShakeEventListener? = null
    var player: MediaPlayer? = null
    /**
     * Starts as an empty disposable, so onPause and onDestroy can dispose it without a null check.
     */
    private var disposableDialog : Disposable= Disposables.empty()

    /**
     * onCreate replaces this with alarmValue.math. tinh compares it with "0", "1" and "2" to
     * choose the problem type.
     */
    private var level:String? ="Difficult"
    private var number1: Int? = 0
    private var number2: Int? = 0
    /**
     * A field rather than a local, so digits typed on the keypad stay in place when the math
     * dialog is rebuilt. Only a wrong or unparseable answer clears them.
     */
    private var sum: String? = ""//lưu tổng

    /**
     * Expected answer, written by tinh at the same time as the problem text.
     */
    private var resul: Int? =0
    /**
     * Four digits is enough for every answer: the largest is 8*8+8*8 = 128.
     */
    private var maxlengt=4//ki tự dc nhập lớn nhất

    var count1=0

    companion object{
        /**
         * A lateinit companion property, so reading it before something assigns it throws
         * UninitializedPropertyAccessException in onCreate.
         */
        lateinit var alarmValue: AlarmValue
    }


    /**
     * Passes the window's decor view to the View overload, and does nothing when the window or its
     * decor view is null.
     */
    private fun fullScreenImmersive(window: Window?) { window?.decorView?.let { fullScreenImmersive(it) } }

    /**
     * Returns true only when the text parses as an Int. Empty text or the "???" placeholder
     * returns false after printing the stack trace.
     */
    private fun isNumber( tv:TextView) : Boolean {
        try {
            tv.text.toString().toInt()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A snoozeDuration of -1 means snoozing is off. onResume uses this to enable or disable the
     * snooze button.
     */
    private fun isSnoozeEnabled() = sp.snoozeDuration.value != -1

    /**
     * Puts the alarm label in both the activity title and the on-screen label view.
     */
    private fun setTitle() {
        var title = alarmValue.label
        setTitle(title)
        binding.tvLabel.text = title
    }




    /**
     * count1 is a field starting at 0 (no shake yet) and is not reset here, so it carries over if
     * the dialog is reopened. It is clamped to sum1, and reaching sum1 stops vibration and closes.
     */
    private fun shake(checkButton:Int){
        // The target is reread from SharedPreference each time the dialog opens, so the field's
        // starting value of 10 only holds until the first shake dialog.
        sum1= SharedPreference.getCountShake(this)

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_shake)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog takes 80% of the screen width; on a screen 1080 px wide it is 864 px.
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        val gifView = dialog.findViewById<ImageView>(R.id.iv_gif_shake)
        Glide.with(this).load(R.drawable.ic_shake_gif).into(gifView)

        tv1=dialog.findViewById(R.id.tv_count)
        tv2=dialog.findViewById(R.id.tv_sum)
        tv2?.text= sum1.toString()
        tv1!!.text = count1.toString()
        // Each shake raises count1 by one. With sum1 = 10, the tenth shake shows 10 and closes the
        // screen, and any extra shake is clamped back to 10.
        mSensorListener?.setOnShakeListener(object : ShakeEventListener.OnShakeListener{
            override fun onShake() {
                count1++
                if (count1 > sum1){
                    count1 = sum1
                    tv1!!.text = count1.toString()
                }
                else{
                    tv1!!.text = count1.toString()
                }
                // Once the target is reached, checkVibrate is set, vibration is cancelled, and
                // both the activity and the dialog close.
                if (count1 == sum1){
                    if (checkButton == -1){
                        NotificationsPlugin.checkVibrate= true
                        isSnoozeEnabled()
                    }
                    else{
                        NotificationsPlugin.checkVibrate= true
                    }

                    v?.cancel()
                    finish()
                    dialog.dismiss()
                }
                Log.e("Lac", "$count")
            }
        })
        dialog.show()


    }

    /**
     * updateLayout passes (-1, -1) from snooze and (1, 1) from dismiss. In every branch shown
     * here, either value ends with checkVibrate set to true.
     */
    private fun showMath(snoozeCheck:Int, checkButton:Int) {
        // matches needs the whole string to fit the pattern, so styleOff must be exactly
        // "Default". Any value other than "Default" or "Math" opens the shake dialog. In the
        // Default case only the listeners are replaced, so a second tap is what closes the screen.
        if (alarmValue.styleOff.matches(Regex("Default"))){
            if (snoozeCheck == -1){
                NotificationsPlugin.checkVibrate= true
            }
            else{
                NotificationsPlugin.checkVibrate= true
            }
            binding.ivSnooze.setOnClickListener {
                v?.cancel()
                finish()
            }
            binding.tvDismis.setOnClickListener {
                v?.cancel()
                finish()
            }
        }
        else{
            if (alarmValue.styleOff.matches(Regex("Math"))){
                tinh(checkButton)
        }
        else{
            shake(checkButton)
        }
        }



    }

    var sum1=10

    /**
     * nextInt(9) excludes its bound, so both operands fall in 0..8. They are drawn anew each time
     * the dialog opens.
     */
    private fun tinh(checkButton:Int) {
        number1 = Random.nextInt(9)
        number2 = Random.nextInt(9)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_math)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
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
        val num0 = dialog.findViewById<TextView>(R.id.num0)
        val delete = dialog.findViewById<TextView>(R.id.delete_num)
        val ok = dialog.findViewById<TextView>(R.id.save_num)
        val tv_math = dialog.findViewById<TextView>(R.id.tv_math)
        val tv_sum = dialog.findViewById<TextView>(R.id.tv_sum)

        // Each digit key adds its label to sum while fewer than maxlengt digits are typed, and
        // swaps the failure background back to the plain one.
        num1.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num1.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }

        num2.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num2.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }

        num3.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num3.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }

        }
        num4.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num4.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }
        num5.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num5.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }

        num6.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num6.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }

        num7.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num7.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }

        num8.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num8.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }

        num9.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num9.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }

        }

        num0.setOnClickListener {
            if (sum!!.length < maxlengt) {
                sum += num0.text
                tv_sum.text = sum
                tv_sum.background = resources.getDrawable(R.drawable.trans)
            }
        }



        // Removes the last typed digit. When nothing is left, it shows the "???" placeholder,
        // which isNumber rejects if OK is pressed.
        delete.setOnClickListener {

            if (sum!!.isNotEmpty()) {
                sum=sum?.substring(0, sum?.length!!-1)
                tv_sum.text = sum
            }
            else{
                tv_sum.text = "???"
            }
            tv_sum.background=resources.getDrawable(R.drawable.trans)


        }

        // Compares the parsed entry with resul. For example, at level "1" with 7 and 6 the problem
        // reads "7*6=" and resul is 42. Entering 42 closes everything, while any other number
        // turns the problem red, clears the entry and shows the failure background.
        ok.setOnClickListener {
            if (isNumber(tv_sum))
            {
                var inputResult = tv_sum.text.toString().toInt()

                if (inputResult != resul) {
                    tv_math.setTextColor(Color.parseColor("#FD4E4D"))//red
                    tv_sum.setText("")
                    sum = ""
                    tv_sum.background=resources.getDrawable(R.drawable.img_fail)

                }
                else {
                    if (checkButton == -1){
                        NotificationsPlugin.checkVibrate= true
                    }
                    else{
                        NotificationsPlugin.checkVibrate= true
                    }


                    v?.cancel()
                    finish()
                    dialog.dismiss()
                }

            }else{
                tv_math.setTextColor(Color.parseColor("#FD4E4D"))//red
                tv_sum.setText("")
                sum = ""
                tv_sum.background=resources.getDrawable(R.drawable.img_fail)
            }

        }


        // "0" asks for a sum and "1" for a product. "2" asks for a sum of squares, shown with
        // superscripts through Html.fromHtml, so 3 and 4 give 25.
        if (level!!.matches(Regex("0"))) {
            tv_math.text = "$number1+$number2="
            resul = number1!! + number2!!
        }
        else if (level!!.matches(Regex("1"))) {
            tv_math.text = "$number1*$number2="
            resul = number1!! * number2!!
        }
        else if (level!!.matches(Regex("2"))) {
            tv_math.text = Html.fromHtml("$number1<sup>2</sup>+$number2<sup>2</sup>=")
            resul = number1!! * number1!! + number2!! * number2!!
        }
        dialog.show()
    }


    /**
     * From API 27, the activity methods let it show over the lock screen and wake the display. The
     * window flags are added on every version to keep the screen on.
     */
    private fun turnScreenOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
    }

    /**
     * Snooze gets focus first. Both buttons lead to showMath, so the challenge set in styleOff has
     * to be passed before the screen closes.
     */
    private fun updateLayout() {
        val view = binding.ivSnooze
        view.requestFocus()


        view.setOnClickListener { showMath(-1,-1) }
        binding.tvDismis.setOnClickListener { showMath(1,1) }
        setTitle()
    }
    var v : Vibrator? = null
    var  tv1 : TextView? = null
    var tv2 : TextView? = null

    /**
     * Vibration stops here. The looping sound stops when onDestroy releases the player.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        v?.cancel()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)

        binding = ActivityViewFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mSensorListener = ShakeEventListener()

        // Obtained up front so the close, back and event handlers can cancel vibration even when
        // the alarm does not vibrate.
        v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // The alarm id from the launching intent, or -1 when it is missing. It is used to pick
        // this alarm's events out of the store.
        var id = intent.getIntExtra("intent.extra.alarm", -1)



        binding.close.setOnClickListener {

            v?.cancel()
            finish()
        }

        // The player is created outside the try block so onDestroy can release it even if loading
        // the tone fails.
        player = MediaPlayer()
        try {
            var alarmTone = alarmValue.alarmtone

            // The tone's display title is used to build the asset path ringtone/<title>, which is
            // checked against the music table.
            var title : String = when(alarmTone) {
                is Alarmtone.Silent -> getText(R.string.silent_alarm_summary).toString()
                is Alarmtone.Default -> RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)).getTitle(this)
                is Alarmtone.Sound -> {
                    val alarmtone = alarmValue.alarmtone
                    RingtoneManager.getRingtone(this, Uri.parse((alarmtone as Alarmtone.Sound).uriString)).getTitle(this)
                }
            }
            val path = "ringtone/$title"
            var isCustomTone = Database.getInstance(this).musicDao().getByPath(path) != null
            // A silent alarm throws here. The outer catch then skips all playback, so nothing is
            // set on the player.
            var uri : Uri = when(alarmValue.alarmtone) {
                is Alarmtone.Silent -> throw RuntimeException("alarm is silent")
                is Alarmtone.Default -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                is Alarmtone.Sound ->{ val alarmtone = alarmValue.alarmtone
                    Uri.parse((alarmtone as Alarmtone.Sound).uriString)}
                else ->{ val alarmtone = alarmValue.alarmtone
                    Uri.parse((alarmtone as Alarmtone.Sound).uriString)}
            }

            // Custom tones are read from the app's assets using the descriptor's offset and
            // length, and the descriptor is closed in finally whether or not setDataSource
            // succeeds.
            if (isCustomTone){

                val afd = this.assets.openFd(path)
                try {
                    player?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                } finally {
                    afd.close()
                }
            }
            else{
                player?.setDataSource(this, uri)
            }

            // prepare runs synchronously before start, and runCatching keeps a failure in these
            // calls from reaching the outer catch.
            player?.let {
                kotlin.runCatching {
                    it.setAudioStreamType(AudioManager.STREAM_ALARM)
                    it.isLooping = true
                    it.prepare()
                    it.start()

                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }




        // The pattern waits 0 ms, vibrates for 100 ms, then pauses for 100 ms. Repeat index 0
        // loops the whole pattern until cancel is called.
        if (alarmValue.isVibrate) {
            v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v!!.vibrate(
                    longArrayOf(
                            0,
                            100,
                            100
                    ), 0
            )
        }

        level= alarmValue.math

        turnScreenOn()
        updateLayout()


        // Only the first matching snooze, dismiss or autosilence event for this id closes the
        // screen, because take(1) completes the stream after one event.
        subscription = store.events.filter {
            it is Event.SnoozedEvent && it.id == id || it is Event.DismissEvent && it.id == id
                    || it is Event.Autosilenced && it.id == id
        }
                .take(1)
                .subscribe {
                    v?.cancel()
                    finish()
                }

        // With a "View" extra, the label comes from the extra and both buttons close directly,
        // skipping the showMath challenge.
        intent.getStringExtra("View")?.let {
            binding.tvLabel.setText(it)

            CreateActivity.alarmtone2

            binding.ivSnooze.setOnClickListener {
                v?.cancel()
                finish()
            }
            binding.tvDismis.setOnClickListener {
                v?.cancel()
                finish()
            }
        }
    }

    fun startAlarm(){

    }

    /**
     * stop is wrapped on its own because MediaPlayer throws IllegalStateException when stopped
     * before it was prepared. release still runs afterward.
     */
    public override fun onDestroy() {
        super.onDestroy()
        try {
            subscription?.dispose()
            disposableDialog.dispose()
            kotlin.runCatching { player?.stop() }
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Unregistering while paused means shakes count only while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mSensorManager?.unregisterListener(mSensorListener)
        disposableDialog.dispose()
    }

    /**
     * Registers the accelerometer at UI rate for the shake counter, and updates the snooze button
     * to match the current preference.
     */
    override fun onResume() {
        super.onResume()
        mSensorManager?.registerListener(
                mSensorListener, mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI
        )
        binding.ivSnooze.isEnabled = isSnoozeEnabled()

    }

    /**
     * Reapplies immersive mode each time focus returns, since the system bars can come back while
     * the window is away.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * Hides the status and navigation bars and lays content out behind them. The sticky flag lets
     * a swipe show the bars briefly without leaving immersive mode.
     */
    private fun fullScreenImmersive(view: View) {

        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
