/*
 * Lets the user compose a new alarm, then save it or preview it. Screen state lives in private
 * fields (wheel hour and minute, AM/PM text, weekday bits) and in companion fields (mission text,
 * math value, chosen tone, status view). The dialogs, the ringtone picker, the preview and the
 * save all read and write these fields. showTime fills the wheels once at start, and hour24 and
 * styleOffKey turn that state into stored values. Saving runs inside the callback given to
 * adsManager.showInter. Back, the back image and Save all end in navigationActivity, which
 * restarts the home screen in a cleared task.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityCreateBinding
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.norsadex.reminder.alarm.clock.simplealarm.util.modify
import com.amazic.ads.util.AppOpenManager
import com.bumptech.glide.Glide
import com.kevin.wheel.WheelView
import java.util.Calendar

/**
 * The new-alarm screen (reached from the alarm list's + then bell). It shows the fields of
 * EditActivity for a fresh alarm and saves it the way EditActivity saves one: createNewAlarm, the
 * edited value modified from the screen, then written back to the new alarm; then home.
 */
class CreateActivity : BaseActivity() {
    companion object {
        /**
         * Held in the companion so this screen's status label is reachable without an instance.
         * onDestroy clears it only if it still points at this screen's view.
         */
        var status: TextView? = null

        /** The chosen mission as its display text (EditActivity keeps a string resource id). */
        var saveStyleOff: String = ""
        /**
         * Stored as the alarm's mathOff text. It is reset to 0 in onCreate and again on save when
         * the mission is Default.
         */
        var saveMath = 0
        /**
         * Assigned in onCreate before any reader runs. The picker result, the preview and
         * saveAlarm all use it.
         */
        lateinit var alarmtone2: Alarmtone
    }

    private lateinit var binding: ActivityCreateBinding
    private val alarms: IAlarmsManager by globalInject()
    private val uiStore: UiStore by globalInject()

    /** 0..23 with the 24-hour wheels, 1..12 with the 12-hour ones (isAmOrPm says which half). */
    private var hour = 0
    private var minute = 0
    /**
     * Only "AM" or "PM", taken from the AM/PM wheel's item text. hour24 reads it only with the
     * 12-hour wheels.
     */
    private var isAmOrPm = "AM"
    private var dayOfWeek = DaysOfWeek(0)
    /**
     * Scratch bits for the repeat dialog, copied from dayOfWeek when it opens, so a dismissed
     * dialog changes nothing.
     */
    private var mutableDays = 0

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the result API requires. Only RESULT_OK changes the tone. A null picked URI, which the
     * picker returns for its silent entry, becomes Silent.
     */
    private val ringtonePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri: Uri? = result.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        if (result.resultCode == RESULT_OK) {
            alarmtone2 = if (uri != null) Alarmtone.Sound(uri.toString()) else Alarmtone.Silent
            binding.tvRingTone.text = toneTitle(alarmtone2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtil.setLocale(baseContext)
        adsManager.loadInter(this)
        LogEventManager.logEvent(this, "create_view")
        binding = ActivityCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The companion fields are reset on every creation, so a mission, math value or tone left
        // by an earlier CreateActivity does not carry over.
        status = binding.status
        saveStyleOff = getString(R.string.Default)
        saveMath = 0
        alarmtone2 = Alarmtone.Default
        binding.status.text = saveStyleOff
        binding.tvRingTone.text = toneTitle(alarmtone2)
        // dayOfWeek starts with no day set, so the repeat label starts as empty text.
        binding.tvRepeat.text = repeatText(dayOfWeek)
        binding.tvTitle.isSelected = true
        binding.detailsVibrateSwitch.isChecked = true
        val now = Calendar.getInstance()
        showTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))

        binding.imgBack.setOnClickListener { navigationActivity() }
        binding.ivCloseText.setOnClickListener { binding.edLabel.setText(getString(R.string.alarm_clock)) }
        binding.btnRepeat.setOnClickListener { openDialogRepeat() }
        binding.btnRingtone.setOnClickListener { pickRingtone() }
        binding.btnMission.setOnClickListener { openDialogMission() }
        binding.imgView.setOnClickListener {
            LogEventManager.logEvent(this, "alarm_preview_view")
            // The preview gets a throwaway value built from the screen's current state. Nothing is
            // stored until Save.
            ViewFullScreenActivity.alarmValue = AlarmValue(
                Calendar.getInstance(), "NormalSetState", 0, true, hour24(), minute,
                binding.detailsPrealarmCheckbox.isChecked, alarmtone2, binding.detailsVibrateSwitch.isChecked,
                binding.edLabel.text.toString().trim(), dayOfWeek,
                styleOff = styleOffKey(), mathOff = saveMath.toString()
            )
            startActivity(Intent(this, ViewFullScreenActivity::class.java))
        }
        binding.tvSave.setOnClickListener {
            LogEventManager.logEvent(this, "create_save_click")
            // saveAlarm and navigationActivity run only inside the callback handed to showInter,
            // so the alarm is written when that callback fires, not on the tap itself.
            adsManager.showInter(SharePrefRemote.get_config(this, SharePrefRemote.inter_save), this) {
                saveAlarm()
                navigationActivity()
            }
        }
        loadAdsBanner()
    }

    override fun onBackPressed() {
        // Back never returns to the previous screen. It always rebuilds the home task, dropping
        // the unsaved alarm.
        navigationActivity()
    }

    override fun onDestroy() {
        // The identity check means a newer CreateActivity that has already replaced the shared
        // view keeps it.
        if (status === binding.status) status = null
        super.onDestroy()
    }

    private fun loadAdsBanner() {
        if (ConstantNetWork.isNetworkAvailable(this)) {
            adsManager.loadBanner(this, this, binding.linBanner)
        } else {
            // Without a network the banner area is hidden instead of waiting for an ad.
            binding.banner.isVisible = false
        }
    }

    /** Shows the wheels of the system's time format at hourOfDay:minutes. */
    private fun showTime(hourOfDay: Int, minutes: Int) {
        // Pads single digits, so 7 becomes "07". The wheel listeners parse the text back with
        // toInt.
        val two = { i: Int -> if (i < 10) "0$i" else i.toString() }
        minute = minutes
        // The 24-hour and 12-hour wheels are separate views, and only one set is made visible and
        // given listeners.
        if (DateFormat.is24HourFormat(this)) {
            binding.root2.visibility = View.INVISIBLE
            binding.relativeLayout.visibility = View.VISIBLE
            hour = hourOfDay
            binding.hourWheelView.setDataItems((0..23).map(two))
            binding.hourWheelView.setSelectedItemPosition(hourOfDay)
            binding.minuteWheelView.setDataItems((0..59).map(two))
            binding.minuteWheelView.setSelectedItemPosition(minutes)
            binding.hourWheelView.setOnItemSelectedListener(wheel { hour = it.toInt() })
            binding.minuteWheelView.setOnItemSelectedListener(wheel { minute = it.toInt() })
        } else {
            binding.root2.visibility = View.VISIBLE
            binding.relativeLayout.visibility = View.INVISIBLE
            isAmOrPm = if (hourOfDay < 12) "AM" else "PM"
            // Maps 0..23 to 1..12. hourOfDay 0 gives 12 AM at position 11, 13 gives 1 PM at
            // position 0, and 12 gives 12 PM at position 11.
            hour = if (hourOfDay % 12 == 0) 12 else hourOfDay % 12
            binding.secondWheelView2.setDataItems(listOf("AM", "PM"))
            binding.secondWheelView2.setSelectedItemPosition(if (hourOfDay < 12) 0 else 1)
            binding.hourWheelView2.setDataItems((1..12).map(two))
            binding.hourWheelView2.setSelectedItemPosition(hour - 1)
            binding.minuteWheelView2.setDataItems((0..59).map(two))
            binding.minuteWheelView2.setSelectedItemPosition(minutes)
            binding.hourWheelView2.setOnItemSelectedListener(wheel { hour = it.toInt() })
            binding.minuteWheelView2.setOnItemSelectedListener(wheel { minute = it.toInt() })
            binding.secondWheelView2.setOnItemSelectedListener(wheel { isAmOrPm = it })
        }
    }

    private fun wheel(onSelected: (String) -> Unit) = object : WheelView.OnItemSelectedListener {
        override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) = onSelected(data.toString())
    }

    /** The wheel time as 0..23 (12 AM is 0, 12 PM is 12). */
    private fun hour24(): Int = when {
        DateFormat.is24HourFormat(this) -> hour
        // With the 12-hour wheels, 7 PM gives 19 and 12 PM stays 12. In the AM branch, 12 gives 0
        // and 9 stays 9.
        isAmOrPm == "PM" -> if (hour < 12) hour + 12 else hour
        else -> if (hour == 12) 0 else hour
    }

    /** The stored mission key for the chosen display text. */
    private fun styleOffKey(): String = when (saveStyleOff) {
        // Compared against translated text, so the match follows the current locale. Any other
        // text, including the Default string, maps to "Default".
        getString(R.string.Shake) -> "Shake"
        getString(R.string.Math) -> "Math"
        else -> "Default"
    }

    /** Translated day names: one day, several separated by spaces, or the every-day text. */
    private fun repeatText(days: DaysOfWeek): String {
        val names = listOf(R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday,
            R.string.Friday, R.string.Saturday, R.string.Sunday)
        // 127 has all seven low bits set, meaning every day. Otherwise the set days are named in
        // Monday-first order: code 5 (bits 0 and 2) gives the Monday and Wednesday names, and code
        // 0 gives empty text.
        return if (days.coded == 127) getString(R.string.every_day)
        else (0..6).filter { days.isSet(it) }.joinToString(" ") { getString(names[it]) }
    }

    private fun openDialogRepeat() {
        val items = arrayOf(getString(R.string.Monday), getString(R.string.Tuesday), getString(R.string.Wednesday),
            getString(R.string.Thursday), getString(R.string.Friday), getString(R.string.Saturday), getString(R.string.Sunday))
        mutableDays = dayOfWeek.coded
        val checked = BooleanArray(7) { dayOfWeek.isSet(it) }
        // Each toggle sets or clears bit which in mutableDays: checking Wednesday (2) with code 1
        // gives 5, and unchecking it gives 1 again. Only OK copies the bits into dayOfWeek and the
        // label.
        val dialog = AlertDialog.Builder(this, R.style.DialogRepeat)
            .setTitle(getString(R.string.repeat))
            .setMultiChoiceItems(items, checked) { _, which, isChecked ->
                mutableDays = if (isChecked) mutableDays or (1 shl which) else mutableDays and (1 shl which).inv()
            }
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                dayOfWeek = DaysOfWeek(mutableDays)
                binding.tvRepeat.text = repeatText(dayOfWeek)
            }
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_repeat)
        dialog.show()
        LogEventManager.logEvent(this, "alarm_repeat_selected")
    }

    private fun pickRingtone() {
        // Turns off the app-open resume handling for this activity, so returning from the external
        // picker does not trigger it.
        AppOpenManager.getInstance().disableAppResumeWithActivity(CreateActivity::class.java)
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
        // launch throws when no activity handles the picker intent. The user then sees a toast and
        // the tone is unchanged.
        try {
            ringtonePicker.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.details_no_ringtone_picker), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Any failure while resolving the title, including getRingtone returning null, shows the
     * Unknown text instead.
     */
    private fun toneTitle(tone: Alarmtone): CharSequence = try {
        when (tone) {
            is Alarmtone.Silent -> getText(R.string.silent_alarm_summary)
            is Alarmtone.Default -> RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)).getTitle(this)
            is Alarmtone.Sound -> RingtoneManager.getRingtone(this, Uri.parse(tone.uriString)).getTitle(this)
        }
    } catch (e: Exception) {
        getString(R.string.Unknown)
    }

    /** Default / Shake / Math; Math and Shake open their set-up screen with the "create" extra. */
    private fun openDialogMission() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so OK is the only way out of the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_turn_off_alarm)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val choices = listOf(
            R.string.Default to dialog.findViewById<ImageView>(R.id.img_default),
            R.string.Shake to dialog.findViewById<ImageView>(R.id.img_shake),
            R.string.Math to dialog.findViewById<ImageView>(R.id.img_math),
        )
        // chosen is local, so picks made in the dialog reach saveStyleOff only when OK is pressed.
        var chosen = saveStyleOff
        // Redraws all three marks: selected for the option whose text equals chosen, unselected
        // for the rest.
        val mark = {
            choices.forEach { (text, image) ->
                Glide.with(this).load(if (getString(text) == chosen) R.drawable.ic_select_alarm else R.drawable.ic_unselect_alarm).into(image)
            }
        }
        choices.forEach { (text, image) -> image.setOnClickListener { chosen = getString(text); mark() } }
        mark()
        dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            saveStyleOff = chosen
            // Math and Shake open their set-up screen and leave the status text unchanged here.
            // Only the Default choice writes status directly.
            when (chosen) {
                getString(R.string.Math) -> startActivity(Intent(this, MathScreenActivity::class.java).putExtra("checkScreen", "create"))
                getString(R.string.Shake) -> startActivity(Intent(this, AlarmShakeScreenActivity::class.java).putExtra("checkShake", "create"))
                else -> binding.status.text = chosen
            }
            LogEventManager.logEvent(this, "alarm_mission_selected", "mission_type", styleOffKey())
            dialog.dismiss()
        }
        dialog.show()
    }

    /** Saves a new enabled alarm from the screen, as EditActivity.updateAlarm does minus its delete step. */
    internal fun saveAlarm() {
        // A Default mission stores mathOff as 0, dropping any math value left from an earlier
        // pick.
        if (styleOffKey() == "Default") {
            saveMath = 0
        }
        val hourOfDay = hour24()
        // Must run before modify, which replaces the value held by uiStore.editing() with one
        // built from the screen.
        uiStore.createNewAlarm()
        uiStore.editing().modify {
            copy(value = value.map { alarm, _ ->
                alarm.copy(
                    isEnabled = true,
                    daysOfWeek = dayOfWeek,
                    hour = hourOfDay,
                    minutes = minute,
                    label = binding.edLabel.text.toString().trim(),
                    styleOff = styleOffKey(),
                    isVibrate = binding.detailsVibrateSwitch.isChecked,
                    isPrealarm = binding.detailsPrealarmCheckbox.isChecked,
                    isDeleteAfterDismiss = false,
                    mathOff = saveMath.toString(),
                    alarmtone = alarmtone2,
                )
            })
        }
        val edited = uiStore.editing().value!!
        // Writes the edited value to the alarm with the edited id through its edit. When either
        // the value or that alarm is absent, nothing is written.
        edited.value.getOrNull()?.let { value -> alarms.getAlarm(edited.id)?.edit { value } }
    }

    /** Home: Main2Activity or MainActivity by the remote flag, as the only activity of the task. */
    private fun navigationActivity() {
        val home = if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")) Main2Activity::class.java else MainActivity::class.java
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back from home cannot
        // return here.
        startActivity(Intent(this, home).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
