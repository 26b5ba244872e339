/*
 * Time-setting step that shows hour and minute wheels in a 12- or 24-hour layout, chosen from the
 * device's time-format setting, and then moves on to SoundActivity. Wheel changes are written into
 * the companion fields hour, minute and isAmOrPm, where they outlive this instance. onCreate also
 * loads a banner, seeds the music table with four bundled ringtones when it is empty, and passes
 * the tones of the first alarm list emitted by Store to checkPermissions. Each onResume sends the
 * user to the notification settings while notifications are off. The companion's openDeleteDialog
 * is a separate sleep-timer picker that stores whole minutes under "SLEEP_SOUND"/"TIME", the value
 * RunSleepSoundActivity reads.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.NotificationSettings
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.checkPermissions
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.database.Database
import com.norsadex.reminder.alarm.clock.simplealarm.database.Music
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySetTimeBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogPickTimeEndBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.manager.banner.BannerManager
import com.kevin.wheel.WheelView
import org.koin.core.context.GlobalContext
import java.util.Calendar

/**
 * Top-level flag set to true when the permission dialog is shown and set back to false by the
 * dialog's cancel listener.
 */
var check = false

class SetTimeActivity : BaseActivity() {
    /**
     * Kept so that the permission dialog can ask for the banner to reload after the user leaves
     * for Settings.
     */
    var bannerManager: BannerManager? = null
    /**
     * Request code compared in onRequestPermissionsResult to tell this app's READ_EXTERNAL_STORAGE
     * request apart from other requests.
     */
    private val PERMISSION_REQUEST_CODE = 200

    /**
     * Created once and then reused, so each showDialogPermission call sets its title, message and
     * button again on the same dialog.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Resolved from Koin's global container on first access, not when the activity is built.
     */
    private val store: Store by lazy {
        GlobalContext.get().get<Store>()
    }

    lateinit var binding: ActivitySetTimeBinding
    companion object {
        /**
         * Builds a dialog around the binding passed in, 80% of the screen wide, with wheels for
         * 0–12 hours and 0–59 minutes. Integer lists that start at 0 make each wheel position
         * equal its value. The stored 60 minutes becomes hour 1, minute 0; picking 2 and 15 saves
         * 2 * 60 + 15 = 135. Cancel dismisses the dialog without writing anything.
         */
        fun openDeleteDialog(context: Context, binding: DialogPickTimeEndBinding) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.hourWheelView.setDataItems((0..12).toList())
            binding.minuteWheelView.setDataItems((0 until 60).toList())
            var sharePrefenren = context.getSharedPreferences("SLEEP_SOUND", Activity.MODE_PRIVATE)
            var time = sharePrefenren.getInt("TIME", 60)
            var hour = time / 60
            var minute = time % 60
            binding.hourWheelView.setSelectedItemPosition(hour)
            binding.minuteWheelView.setSelectedItemPosition(minute)
            // The listeners update the local hour and minute captured by the save closure, so only
            // the last wheel choices are stored.
            binding.hourWheelView.setOnItemSelectedListener { _, data, _ ->
                hour = data as Int
            }
            binding.minuteWheelView.setOnItemSelectedListener { _, data, _ ->
                minute = data as Int
            }
            binding.tvSave.setOnClickListener {
                val time = hour * 60 + minute
                val sharePrefenren = context.getSharedPreferences("SLEEP_SOUND", Activity.MODE_PRIVATE)
                sharePrefenren.edit().putInt("TIME", time).apply()
                LogEventManager.logEvent(context, "sound_timer_save_click")
                dialog.dismiss()
            }
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
        /**
         * Current picker state, shared through the companion. In the 12-hour layout hour runs
         * 1..12 and isAmOrPm is "AM" or "PM". In the 24-hour layout hour runs 0..23 and isAmOrPm
         * is not changed.
         */
        var hour:Int =0
        var minute:Int = 0
        var isAmOrPm:String? = null
    }

    /**
     * The banner is loaded before view() builds the wheels; both need the content view that
     * setContentView installs just before them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        SystemUtil.setLocale(baseContext)
        binding = ActivitySetTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAdsBanner()
        view()
        binding.tvNext.setOnClickListener {
            LogEventManager.logEvent(this, "first_set_time_next_click")
            startActivity(Intent(this, SoundActivity::class.java))
            finish()
        }
        LogEventManager.logEvent(this, "first_set_view")
        // take(1) uses only the first alarm list emitted; each alarm's tone path is passed on to
        // checkPermissions.
        store
            .alarms()
            .take(1)
            .subscribe {
                val listPath = it.map { it.alarmtone }
                checkPermissions(alarms = listPath)
            }
    }

    /**
     * Returns true only when both READ_EXTERNAL_STORAGE and READ_PHONE_STATE are granted.
     */
    private fun checkPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
                && (ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED))
    }

    /**
     * For PERMISSION_REQUEST_CODE, only the first result is checked: an empty result array or a
     * denial shows the permission dialog again. Any other request code only sets the Admob
     * open-activity flag.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val locationAccepted = grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (!locationAccepted) {
                showDialogPermission()
            }
        } else {
            Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        }
    }

    /**
     * Runs on every resume, including the return from the settings screen, so the notification
     * check repeats until notifications are enabled.
     */
    override fun onResume() {
        super.onResume()
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NotificationSettings.checkNotificationPermissionsAndSettings(this)
        }
    }

    /**
     * Shows the 12-hour layout, hides the 24-hour one and preselects the current time. For
     * example, 00:30 gives Calendar.HOUR 0, which becomes 12 and selects position 11 with "AM".
     */
    private fun is12h() {
        binding.root2.visibility = View.VISIBLE
        binding.relativeLayout.visibility = View.INVISIBLE
        val calendar = Calendar.getInstance()
        hour = calendar[Calendar.HOUR]
        // Calendar.HOUR is 0 at twelve o'clock, while the wheel lists 01..12
        if (hour == 0) hour = 12
        minute = calendar[Calendar.MINUTE]
        val data = ArrayList<String>()
        data.add("AM")
        data.add("PM")
        binding.secondWheelView2.setDataItems(data)
        // AM_PM is read from a second Calendar instance, separate from the one used for the hour
        // and minute.
        val secondOfDay = Calendar.getInstance()[Calendar.AM_PM]
        if (secondOfDay == Calendar.AM) {
            isAmOrPm = "AM"
            binding.secondWheelView2.setSelectedItemPosition(0)
        } else {
            isAmOrPm = "PM"
            binding.secondWheelView2.setSelectedItemPosition(1)
        }
        val dataItems: MutableList<String> = ArrayList()
        for (i in 1..12) {
            if (i < 10) {
                dataItems.add("0$i")
            } else {
                dataItems.add("$i")
            }
        }
        binding.hourWheelView2.setDataItems(dataItems)
        // The list starts at "01", so hour h sits at position h - 1.
        binding.hourWheelView2.setSelectedItemPosition(hour - 1)
        val dataItems1: MutableList<String> = ArrayList()
        for (i in 0..59) {
            if (i < 10) {
                dataItems1.add("0$i")
            } else {
                dataItems1.add("$i")
            }
        }

        binding.minuteWheelView2.setDataItems(dataItems1)
        binding.minuteWheelView2.setSelectedItemPosition(minute)
        // The items are zero-padded strings, so "07" is parsed back to 7 before it is stored.
        binding.hourWheelView2.setOnItemSelectedListener { _, data, _ ->
            hour = data.toString().toInt()
        }
        binding.minuteWheelView2.setOnItemSelectedListener { _, data, _ ->
            minute = data.toString().toInt()
        }
        binding.secondWheelView2.setOnItemSelectedListener { _, data, _ ->
            isAmOrPm = data as String
        }
    }

    /**
     * Shows the 24-hour layout and hides the 12-hour one. The lists start at "00", so the current
     * hour and minute double as wheel positions; for example, 14:05 selects positions 14 and 5.
     */
    private fun is24h() {
        binding.root2.visibility = View.INVISIBLE
        binding.relativeLayout.visibility = View.VISIBLE
        val object1 = Calendar.getInstance()
        hour = object1[Calendar.HOUR_OF_DAY]
        minute = object1[Calendar.MINUTE]
        val dataItems: MutableList<String> = ArrayList()
        for (i in 0..23) {
            if (i < 10) {
                dataItems.add("0$i")
            } else {
                dataItems.add("$i")
            }
        }
        binding.hourWheelView.setDataItems(dataItems)
        binding.hourWheelView.setSelectedItemPosition(hour)
        val dataItems1: MutableList<String> = ArrayList()
        for (i in 0..59) {
            if (i < 10) {
                dataItems1.add("0$i")
            } else {
                dataItems1.add("$i")
            }
        }
        binding.minuteWheelView.setDataItems(dataItems1)
        binding.minuteWheelView.setSelectedItemPosition(minute)
        binding.hourWheelView.setOnItemSelectedListener { _, data, _ ->
            hour = data.toString().toInt()
        }
        binding.minuteWheelView.setOnItemSelectedListener { _, data, _ ->
            minute = data.toString().toInt()
        }
    }

    /**
     * Without a network connection, the banner container is hidden instead of being left empty.
     */
    private fun loadAdsBanner() {
        if (ConstantNetWork.isNetworkAvailable(this)) {
            bannerManager = adsManager.loadBanner(this, this, findViewById<FrameLayout>(R.id.lin_banner))
        } else {
            findViewById<View>(R.id.banner).visibility = View.GONE
        }
    }

    /**
     * The positive button dismisses the dialog, asks for READ_EXTERNAL_STORAGE, requests a banner
     * reload and opens this app's page in the system settings.
     */
    private fun showDialogPermission() {
        check = true
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(this).create()
        }
        alertDialog?.setTitle("Grant Permission")
        alertDialog?.setCancelable(false)
        alertDialog?.setMessage("Please grant all permissions to access additional functionality.")
        alertDialog?.setButton(DialogInterface.BUTTON_POSITIVE, "Go to setting") { _: DialogInterface?, _: Int ->
            alertDialog?.dismiss()
            AppOpenManager.getInstance().disableAppResumeWithActivity(SetTimeActivity::class.java)
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), PERMISSION_REQUEST_CODE
            )
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package:" URI with this app's package name points the details screen at this app.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            bannerManager?.setReloadAds()
            startActivity(intent)
        }
        alertDialog?.show()
        alertDialog?.setOnCancelListener {
            check = false
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(window: Window?) {
        if (window == null) return
        fullScreenImmersive(window.decorView)
    }

    private fun fullScreenImmersive(view: View) {
        val uiOptions =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        view.systemUiVisibility = uiOptions
    }

    /**
     * Picks the layout from the device's 24-hour setting. The four ringtone rows are inserted only
     * when the music table is empty, so returning to this screen adds no duplicates.
     */
    fun view() {
        if (DateFormat.is24HourFormat(this)) {
            is24h()
        } else {
            is12h()
        }
        val musics = Database.getInstance(this).musicDao().all
        if (musics.size == 0) {
            Database.getInstance(this).musicDao().insert(
                Music(
                    0,
                    "ringtone/ringtone_1.mp3",
                    1
                )
            )
            Database.getInstance(this).musicDao().insert(
                Music(
                    0,
                    "ringtone/ringtone_2.mp3",
                    1
                )
            )
            Database.getInstance(this).musicDao().insert(
                Music(
                    0,
                    "ringtone/ringtone_3.mp3",
                    1
                )
            )
            Database.getInstance(this).musicDao().insert(
                Music(
                    0,
                    "ringtone/ringtone_4.mp3",
                    1
                )
            )
        }
    }
}
