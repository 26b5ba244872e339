/*
 * Shows a first-run screen whose wheel pickers start at the device's current time, in a 12-hour or
 * 24-hour layout that follows the system setting, and keeps the picked hour, minute and AM/PM in
 * companion fields. onCreate inflates the binding and then calls view(), which picks the layout
 * and adds four bundled ringtones to the music table when it is empty. The Next button opens
 * SoundActivity and finishes this screen. Permission handling runs alongside: the alarm tones from
 * the store go to checkPermissions, a denied storage request reopens a dialog that leads to app
 * settings, and every resume checks whether notifications are enabled. The companion also builds a
 * separate dialog that reads and saves a minutes total under the TIME key of the SLEEP_SOUND
 * preferences.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.format.DateFormat
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.norsadex.reminder.alarm.clock.simplealarm.NotificationSettings
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.checkPermissions
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.database.Database
import com.norsadex.reminder.alarm.clock.simplealarm.database.Music
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySetTimeBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogPickTimeEndBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.kevin.wheel.WheelView

import org.koin.core.context.GlobalContext

import java.util.Calendar
import java.util.TimeZone

var check = false

class SetTimeActivity : BaseActivity() {
    /**
     * Assigned in onCreate before view() runs, because is12h and is24h read the wheels and layout
     * containers through it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding :ActivitySetTimeBinding

    companion object {
        /**
         * Companion fields are shared by every instance. is12h or is24h sets them to the current
         * time, and the wheel listeners overwrite them with the user's picks.
         */
        var hour = 0
        var minute = 0
        /**
         * Set only by is12h and its AM/PM wheel, so it stays null while the 24-hour layout is in
         * use.
         */
        var isAmOrPm : String? = null

        /**
         * Builds a title-less dialog 80% of the screen wide, loads the stored TIME minutes into
         * hour and minute wheels, and writes hour * 60 + minute back only when Save is tapped.
         * Cancel dismisses without writing.
         */
        fun openDeleteDialog(context: Context, binding: DialogPickTimeEndBinding) {
            val dialog = android.app.Dialog(context)
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)


            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE)
            // Item values equal their indexes (hours 0..12, minutes 0..59), so a stored value can
            // be passed straight to setSelectedItemPosition.
            binding.hourWheelView.setDataItems((0..12).toList())
            binding.minuteWheelView.setDataItems((0 until 60).toList())


            // Defaults to 60 minutes when nothing is stored, which splits into hour 1 and minute
            // 0. These locals shadow the companion hour and minute, so the listeners below change
            // only this dialog's values.
            var time = sharedPreferences.getInt("TIME", 60)
            var hour = time / 60
            var minute = time % 60
            binding.hourWheelView.setSelectedItemPosition(hour)
            binding.minuteWheelView.setSelectedItemPosition(minute)
            binding.hourWheelView.setOnItemSelectedListener(object :WheelView.OnItemSelectedListener{
                override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                    hour = data as Int

                }
            })
            binding.minuteWheelView.setOnItemSelectedListener(object :WheelView.OnItemSelectedListener{
                override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                    minute = data as Int
                }
            })
            binding.tvSave.setOnClickListener {
                // Example: hour 2 and minute 30 save 150. If a wheel is never moved, its loaded
                // value is saved unchanged.
                val time = hour * 60 + minute
                sharedPreferences.edit().putInt("TIME", time).apply()
                LogEventManager.logEvent(context, "sound_timer_save_click")
                dialog.dismiss()
            }
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }


    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Resolved from the Koin global container on first access, which happens in onCreate.
     */
    private val store: Store by lazy { GlobalContext.get().get<Store>() }

    private var alertDialog: AlertDialog? = null
    /**
     * Returns true only when both READ_EXTERNAL_STORAGE and READ_PHONE_STATE are granted.
     */
    private fun checkPermission(): Boolean {
        val send = ContextCompat.checkSelfPermission(applicationContext,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val result1 = ContextCompat.checkSelfPermission(applicationContext,
            android.Manifest.permission.READ_PHONE_STATE)
        return send == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }
    private fun fullScreenImmersive(window: Window?){
        window?.let{
            fullScreenImmersive(it.decorView)

        }

    }
    /**
     * Shows the 12-hour container and hides the 24-hour one, then fills the wheels. Calendar.HOUR
     * gives 0..11, and the hour wheel lists "01".."12" at positions 0..11, so the position is hour
     * - 1.
     */
    private fun is12h() {
        binding.root2.visibility = View.VISIBLE
        binding.relativeLayout.visibility = View.INVISIBLE
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        hour = calendar[Calendar.HOUR]
        // Calendar.HOUR reports 12 o'clock as 0; the wheel lists 1..12
        if (hour == 0) {
            hour = 12
        }
        // Example: at 00:30, HOUR is 0, so hour becomes 12, the wheel selects position 11 ("12"),
        // and AM_PM selects "AM".
        minute = calendar[Calendar.MINUTE]

        //region on second wheel view
        val second: MutableList<String> = ArrayList<String>()
        second.add("AM")
        second.add("PM")
        binding.secondWheelView2.setDataItems(second)
        // AM_PM is 0 for AM and 1 for PM, which matches the order of the two wheel items.
        if (Calendar.getInstance(TimeZone.getDefault())[Calendar.AM_PM] == 0) {
            isAmOrPm = "AM"
            binding.secondWheelView2.setSelectedItemPosition(0)
        } else {
            isAmOrPm = "PM"
            binding.secondWheelView2.setSelectedItemPosition(1)
        }

        //endregion

        //region on hour  wheel view
        val hours: MutableList<String> = ArrayList()
        for (i in 1..12) {
            if (i < 10) {
                hours.add("0$i")
            } else {
                hours.add(i.toString())
            }
        }
        binding.hourWheelView2.setDataItems(hours)
        binding.hourWheelView2.setSelectedItemPosition(hour-1)
        //endregion

        //region onMinuteWheelView
        val minutes: MutableList<String> = ArrayList()
        for (i in 0..59) {
            if (i < 10) {
                minutes.add("0$i")
            } else {
                minutes.add(i.toString())
            }
        }
        binding.minuteWheelView2.setDataItems(minutes)
        binding.minuteWheelView2.setSelectedItemPosition(minute)


        //endregion
        binding.hourWheelView2.setOnItemSelectedListener(object :WheelView.OnItemSelectedListener{
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // Items are zero-padded strings, so "07" parses back to 7.
                hour = data.toString().toInt()

            }
        })
        binding.minuteWheelView2.setOnItemSelectedListener(object :WheelView.OnItemSelectedListener{
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                minute = data.toString().toInt()
            }
        })
        binding.secondWheelView2.setOnItemSelectedListener(object :WheelView.OnItemSelectedListener{
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // Items are the strings "AM" and "PM", so the cast holds.
                isAmOrPm= data as String

            }
        })
    }

    /**
     * Mirror of is12h for the 24-hour container: HOUR_OF_DAY gives 0..23 and the list "00".."23"
     * matches it by index, so no offset is needed and no AM/PM value is set.
     */
    private fun is24h() {
        binding.root2.visibility = View.INVISIBLE
        binding.relativeLayout.visibility = View.VISIBLE
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        hour = calendar[Calendar.HOUR_OF_DAY]
        minute = calendar[Calendar.MINUTE]
        //region on hour wheel view
        val hours: MutableList<String> = ArrayList()
        for (i in 0..23) {
            if (i < 10) {
                hours.add("0$i")
            } else {
                hours.add(i.toString())
            }
        }
        binding.hourWheelView.setDataItems(hours)
        binding.hourWheelView.setSelectedItemPosition(hour)

        //endregion


        //region onMinuteWheelView
        val minutes: MutableList<String> = ArrayList()
        for (i in 0..59) {
            if (i < 10) {
                minutes.add("0$i")
            } else {
                minutes.add(i.toString())
            }
        }
        binding.minuteWheelView.setDataItems(minutes)
        binding.minuteWheelView.setSelectedItemPosition(minute)


        //endregion
        binding.hourWheelView.setOnItemSelectedListener(object :WheelView.OnItemSelectedListener{
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                hour = data.toString().toInt()

            }
        })
        binding.minuteWheelView.setOnItemSelectedListener(object :WheelView.OnItemSelectedListener{
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                minute = data.toString().toInt()

            }
        })
    }
    /**
     * Reuses one AlertDialog instance across calls. isCheck is set before the dialog shows and
     * cleared in its cancel listener.
     */
    private fun showDialogPermission(){
        isCheck = true
        if (alertDialog == null) {
            alertDialog = AlertDialog.Builder(this).create()
        }
        alertDialog?.setTitle("Grant Permission")
        alertDialog?.setCancelable(false)
        alertDialog?.setMessage("Please grant all permissions to access additional functionality.")
        alertDialog?.setButton(AlertDialog.BUTTON_POSITIVE,"Go to setting"
        ) { dialog, which ->
            alertDialog?.dismiss()
            // The positive button both asks for storage permission again with
            // PERMISSION_REQUEST_CODE and opens this app's details page in system settings, which
            // it addresses with a "package" URI.
            requestPermissions(
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE
            )
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        alertDialog?.show()
        alertDialog?.setOnCancelListener {
            isCheck = false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Hides the navigation bar at creation. fullScreenImmersive applies the full set of flags
        // each time focus returns.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Runs before the binding is inflated and set as content.
        SystemUtil.setLocale(baseContext)
        binding =ActivitySetTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        view()
        // finish() removes this screen, so Back from SoundActivity does not return here.
        binding.tvNext.setOnClickListener {
            LogEventManager.logEvent(this, "first_set_time_next_click")
            val intent = Intent(this, SoundActivity::class.java)
            startActivity(intent)
            finish()
        }
        LogEventManager.logEvent(this, "first_set_view")
        // take(1) handles only the first emission, so the alarm tones are sent to checkPermissions
        // once per creation and not on later store changes.
        store.alarms().take(1).subscribe { alarms ->
            val listRing = alarms.map { it.alarmtone }
            checkPermissions(this, listRing)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {

                // An empty result array means the request was interrupted. Only the first entry is
                // checked, which matches the single permission requested in showDialogPermission.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showDialogPermission()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from system settings with notifications still off
        // triggers the check again.
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NotificationSettings.checkNotificationPermissionsAndSettings(this)

        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies immersive mode whenever the window regains focus, for example after a dialog
        // or the settings screen closes.
        if(hasFocus){
            fullScreenImmersive(window)
        }
    }
    /**
     * Picks the layout from the system 24-hour setting, then adds the four ringtone asset paths
     * only when the music table has no rows, so later launches do not add duplicates.
     */
    fun view(){
        if(DateFormat.is24HourFormat(this)){
            is24h()
        }
        else{
            is12h()
        }
        val audios=  Database.getInstance(this).musicDao().getAll()
        if(audios.size==0){
            Database.getInstance(this).musicDao().insert(Music(0, "ringtone/ringtone_1.mp3", 1))
            Database.getInstance(this).musicDao().insert(Music(0, "ringtone/ringtone_2.mp3", 1))
            Database.getInstance(this).musicDao().insert(Music(0, "ringtone/ringtone_3.mp3", 1))
            Database.getInstance(this).musicDao().insert(Music(0, "ringtone/ringtone_4.mp3", 1))
        }

    }
    /**
     * Adds the layout and fullscreen flags to the two set in onCreate, so content draws behind the
     * hidden status and navigation bars.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
