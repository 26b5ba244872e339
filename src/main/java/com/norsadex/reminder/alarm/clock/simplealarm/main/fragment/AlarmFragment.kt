/*
 * Shows the alarm list with a sleep-schedule card and offers a quick-alarm bottom sheet that sets
 * an alarm a few minutes from now. Alarm rows come from an Rx chain built in data(), which sorts
 * them by time of day and passes them to RvAlarmAdapter with an extra row added at the second
 * position. The quick sheet keeps its working time in hour2/minute2: iniTime seeds it from the
 * clock, setTime advances it, and save builds a new alarm through successive edits of the shared
 * editing state, then writes the first edited value back to the stored alarm. The bed-time card is
 * filled from AlarmBedTimeViewModel, and opening ChangeBedTimeActivity first requires the
 * draw-over-other-apps permission. Subscriptions live in three groups with different lifetimes:
 * disposables lasts for one view, alarmsSub is replaced on each data() call, and fragmentScope is
 * cleared when the quick sheet closes.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.BottomQuickBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogDeleteAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.SelectDialog
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.main.CreateActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.EditActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.Main2Activity
import com.norsadex.reminder.alarm.clock.simplealarm.main.MainActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SetTimeActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.adapter.RvAlarmAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.ChangeBedTimeActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.AlarmBedTimeViewModel
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.ViewModelFactory
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.modify
import com.norsadex.reminder.alarm.clock.simplealarm.util.subscribeIn
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.util.AppOpenManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.android.schedulers.AndroidSchedulers

class AlarmFragment : Fragment() {
    lateinit var binding: FragmentAlarmBinding
    /**
     * Working time shown and advanced in the quick-alarm sheet; save() stores it as the new
     * alarm's hour and minutes.
     */
    var minute2 = 0
    var hour2 = 0
    /**
     * Snapshot of the clock taken by iniTime(), with hour adjusted there to the display mode; the
     * reset handler reads hour and minute to choose the zero padding.
     */
    var minute = 0
    var hour = 0
    private val uiStore: UiStore by globalInject()
    /**
     * Same injected type as uiStore; the editor stream and modify() go through this reference,
     * while createNewAlarm and the list transition go through uiStore.
     */
    private val store: UiStore by globalInject()
    private val store2: Store by globalInject()
    private val alarms: IAlarmsManager by globalInject()
    private val am: AudioManager by globalInject()
    private val prefs: Prefs by globalInject()
    /**
     * Gate read inside data()'s switchMap: while it is true the stored alarms are subscribed, and
     * the first list delivered sets it back to false, so later upstream emissions switch to an
     * empty stream until the sheet's start button sets it true again.
     */
    var insert = true
    private var alertDialog: AlertDialog? = null
    /**
     * Per-view subscriptions from takeFirst and observeEditor; replaced in onCreateView and
     * disposed in onDestroyView.
     */
    private var disposables = CompositeDisposable()
    /**
     * Starts disposed so the first data() call can dispose it without a null check; each data()
     * call swaps in the new chain.
     */
    private var alarmsSub = Disposables.disposed()
    private val backButtonSub = Disposables.disposed()
    private val disposableDialog: Disposable = Disposables.disposed()
    private val editor: Observable<AlarmValue> by lazy {
        // Drops edits with no alarm value and unwraps the value of the others.
        store.editing().filter { it.value.isPresent() }.map { it.value.get() }
    }
    /**
     * Holds the volume-slider subscriptions of the quick sheet; cleared when that sheet is
     * dismissed, so each opening binds fresh ones.
     */
    private var fragmentScope = CompositeDisposable()
    /**
     * Built lazily because requireActivity() needs the fragment to be attached; the listener sends
     * row taps to EditActivity, toggle changes straight to the alarm manager and delete taps to a
     * confirm dialog.
     */
    private val mAdapter: RvAlarmAdapter by lazy {
        val adapter = RvAlarmAdapter(requireActivity(),
            object : RvAlarmAdapter.ClickListener {
                override fun onClick(alarmValue: AlarmValue) {
                    SystemUtil.setLocale(requireContext())
                    val check = ConstantNetWork.isNetworkAvailable(requireContext())
                    if (check) {
                        try {
                            val intent = Intent(requireActivity(), EditActivity::class.java)
                            // NEW_TASK with CLEAR_TASK starts the editor in a cleared task and the
                            // host activity is finished as well, so back from the editor does not
                            // come back to this list.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            // EditActivity reads the alarm from this static field rather than from
                            // the intent, so it has to be set before startActivity.
                            EditActivity.alarmValue = alarmValue
                            context?.startActivity(intent)
                            activity?.finish()
                        } catch (_: Exception) {
                        }
                    } else {
                        val intent = Intent(requireActivity(), EditActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        EditActivity.alarmValue = alarmValue
                        this@AlarmFragment.activity?.startActivity(intent)
                        activity?.finish()
                    }


                }

                override fun onAlarmSelector(alarmValue: AlarmValue, isChange: Boolean) {
                    // Does nothing when the id no longer resolves to an alarm; otherwise only the
                    // enabled flag changes and copy keeps every other field.
                    alarms.getAlarm(alarmValue.id)?.edit {
                        this.copy(isEnabled = isChange)
                    }
                }

                override fun onDelete(alarmValue: AlarmValue) {
                    LogEventManager.logEvent(context, "alarm_delete_click")
                    openDeleteDialog(alarmValue)
                }
            })
        adapter
    }

    /**
     * Confirms a delete in a custom dialog; OK looks the alarm up again by id and deletes it only
     * if found, and both buttons close the dialog.
     */
    private fun openDeleteDialog(alarmValue: AlarmValue) {
        val dialogNotification = Dialog(requireContext())
        val bindingDialog: DialogDeleteAlarmBinding = DialogDeleteAlarmBinding.inflate(layoutInflater)
        dialogNotification.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogNotification.setContentView(bindingDialog.root)
        dialogNotification.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            ))
        // The dialog takes 80% of the screen width, e.g. a 1080 px wide screen gives 864 px.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialogNotification.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        bindingDialog.tvOk.setOnClickListener {
            val alarmEnableOrDisable = alarms.getAlarm(alarmValue.id)
            alarmEnableOrDisable?.delete()
            dialogNotification.dismiss()
        }
        bindingDialog.tvCancel.setOnClickListener {
            dialogNotification.dismiss()
        }
        dialogNotification.show()
    }

    /**
     * Lets a subscription be chained into a composite, as takeFirst and observeEditor do.
     */
    private fun Disposable.addTo(composite: CompositeDisposable) {
        composite.add(this)
    }

    /**
     * Opens the quick-alarm sheet: seeds the working time from the clock, binds the slider to the
     * alarm stream volume and lets preset buttons add minutes before the start button saves. The
     * sheet opens fully expanded, and dismissing it clears fragmentScope, which ends the slider
     * subscriptions.
     */
    fun showChoose() {
        this.iniTime()
        LogEventManager.logEvent(context, "add_quick_alarm_view")
        val mBottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        val sheetQuickBinding = BottomQuickBinding.inflate(layoutInflater)
        bindAudioManagerVolume(sheetQuickBinding.seekbarDialogSeekbarMasterVolume)

        // iniTime has just set minute2 equal to minute, so testing minute picks the padding for
        // minute2; the hour is left unpadded here, e.g. 8:05 prints as 8:05.
        if ((minute) >= 10) {
            sheetQuickBinding.tvTime.setText("$hour2" + ":" + (minute2))
        } else {
            sheetQuickBinding.tvTime.setText("$hour2" + ":0" + (minute2))
        }

        // Re-reads the clock, dropping minutes added by the presets; unlike the first display the
        // hour is zero-padded here too, e.g. 7:04 prints as 07:04.
        sheetQuickBinding.tvReset.setOnClickListener {

            iniTime()

            if ((hour) >= 10) {
                if ((minute) >= 10) {
                    sheetQuickBinding.tvTime.setText("${hour2}:${minute2}")
                } else {
                    sheetQuickBinding.tvTime.setText("${hour2}:0${minute2}")
                }
            } else {
                if ((minute) >= 10) {
                    sheetQuickBinding.tvTime.setText("0${hour2}:${minute2}")
                } else {
                    sheetQuickBinding.tvTime.setText("0${hour2}:0${minute2}")
                }
            }

            LogEventManager.logEvent(context, "quick_reset_click")
        }

        // Each preset adds to the current working time, so taps add up: from 9:50, tapping 5 and
        // then 10 gives 9:55 and then 10:05.
        sheetQuickBinding.tv1.setOnClickListener {
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "1m")
            setTime(1, sheetQuickBinding.tvTime)
        }

        sheetQuickBinding.tv5.setOnClickListener {
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "5m")
            setTime(5, sheetQuickBinding.tvTime)
        }

        sheetQuickBinding.tv10.setOnClickListener {
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "10m")
            setTime(10, sheetQuickBinding.tvTime)
        }

        sheetQuickBinding.tv15.setOnClickListener {
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "15m")
            setTime(15, sheetQuickBinding.tvTime)
        }

        sheetQuickBinding.tv30.setOnClickListener {
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "30m")
            setTime(30, sheetQuickBinding.tvTime)
        }

        sheetQuickBinding.tv60.setOnClickListener {
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "60m")
            setTime(60, sheetQuickBinding.tvTime)
        }

        sheetQuickBinding.checkBox.setOnCheckedChangeListener { _, b ->
            if (b) {
                LogEventManager.logEvent(context, "quick_vibrate_on")
            }
        }

        // Saves with the vibrate choice, then sets insert and calls data() so the list subscribes
        // again and picks up the new alarm.
        sheetQuickBinding.tvStart.setOnClickListener {
            save(sheetQuickBinding.checkBox.isChecked)
            mBottomSheetDialog.dismiss()
            insert = true
            data()
            LogEventManager.logEvent(context, "quick_countinue_click")
        }
        mBottomSheetDialog.apply {
            setCancelable(true)
            setContentView(sheetQuickBinding.root)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setOnDismissListener { fragmentScope.clear() }
            show()
        }

    }

    /**
     * Wraps the slider's progress callback in a PublishSubject; it emits on every change, from the
     * user or from code, and only subscribers attached before a change receive it.
     */
    private fun attachProgressChangedListener(bar: SeekBar): Observable<Int> {

        return PublishSubject.create<Int>().also {
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    i: Int,
                    b: Boolean
                ) {
                    it.onNext(i)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }


    }

    /**
     * Mirrors the alarm stream volume on the slider and plays a sample while it moves: each change
     * sets the volume and starts the ringtone if it is idle, and the debounced copy stops it once
     * no change has come for 3 seconds.
     */
    private fun bindAudioManagerVolume(
        bar: SeekBar
    ) {
        // Set before the listener is attached, so this starting value is not pushed back to the
        // AudioManager.
        bar.progress = am.getStreamVolume(AudioManager.STREAM_ALARM)
        bar.max = am.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        val masterVolumeProgress: Observable<Int> = attachProgressChangedListener(bar)
        masterVolumeProgress
            .subscribeIn(fragmentScope) { v: Int ->
                stopPrealarmSample()
                // Flag 0 changes the volume without showing the system volume panel.
                am.setStreamVolume(AudioManager.STREAM_ALARM, v, 0)
                if (ringtone?.isPlaying == false) {
                    ringtone?.play()
                }
            }
        // debounce emits only the last value after 3 seconds with no change, e.g. moves at 0 s and
        // 1 s stop the sample at about 4 s.
        val masterVolumeDebounced: Observable<Int> =
            masterVolumeProgress.debounce(
                3,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread()
            )
        masterVolumeDebounced
            .subscribeIn(fragmentScope) {
                stopMasterSample()
            }
    }

    private fun stopMasterSample() {
        ringtone?.stop()
    }
    /**
     * Sample tone for the volume slider, loaded in onViewCreated; null until then, and each use
     * goes through a safe call.
     */
    private var ringtone: Ringtone? = null

    /**
     * Starts empty; stopPrealarmSample disposes whatever is held here before each volume change.
     */
    private var realmSampleDisposable = Disposables.empty()

    private fun stopPrealarmSample() {
        realmSampleDisposable.dispose()
    }


    /**
     * Adds i minutes and wraps into the next hour. For example, 11:50 + 15 gives minute2 = 65,
     * then 12:05, and in 12-hour mode hour2 becomes 0 and AM/PM flips. Because i is at most 60 and minute2 starts
     * at or below 59, one subtraction of 60 is enough. The largest case is 59 + 60 = 119, which
     * becomes 59.
     */
    private fun setTime(i: Int, view: TextView) {
        minute2 += i
        if (minute2 == 60) {
            hour2++
            minute2 = 0
            if (DateFormat.is24HourFormat(requireContext())) {
                if (hour2 == 24) {
                    hour2 = 0
                }
            } else {
                if (hour2 == 12) {
                    hour2 = 0
                    // The AM/PM flag is shared through SetTimeActivity, and save() reads it later
                    // to turn hour2 back into a 24-hour value.
                    SetTimeActivity.isAmOrPm = if (SetTimeActivity.isAmOrPm == "PM") "AM" else "PM"
                }
            }
        } else if (minute2 > 60) {
            hour2++
            minute2 -= 60
            if (DateFormat.is24HourFormat(requireContext())) {
                if (hour2 == 24) {
                    hour2 = 0
                }
            } else {
                if (hour2 == 12) {
                    hour2 = 0
                    SetTimeActivity.isAmOrPm = if (SetTimeActivity.isAmOrPm == "PM") "AM" else "PM"
                }
            }
        }

        // Pads each part to two digits, e.g. hour2 = 7 and minute2 = 5 give 07:05.
        if (hour2 >= 10) {
            if (minute2 >= 10) {
                view.text = "$hour2:$minute2"
            } else {
                view.text = "$hour2:0$minute2"
            }
        } else {
            if (minute2 >= 10) {
                view.text = "0$hour2:$minute2"
            } else {
                view.text = "0$hour2:0$minute2"
            }
        }
    }

    private var alarmBedTime: AlarmBedTime? = null
    /**
     * Result of the overlay settings screen; the bed-time editor opens and the dialog closes only
     * if the permission is now granted, otherwise nothing changes.
     */
    private val requestPermissionOverplay =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    startChangeBedTimeActivity()
                    alertDialog?.dismiss()
                }
            }

        }

    /**
     * Only result code 65 from ChangeBedTimeActivity reloads the bed-time record, with the same
     * argument that initViewModel passes.
     */
    private val navigationChangeBedTime =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 65) {
                viewModel?.getAlarmBedTime(223)
            }
        }

    /**
     * Passes the current bed-time record, which is null if none has loaded, as the ALARM
     * parcelable; isReloadAd is raised so onResume reloads the adapter's ad on return.
     */
    private fun startChangeBedTimeActivity() {
        val intent = Intent(context, ChangeBedTimeActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("ALARM", alarmBedTime)
        intent.putExtras(bundle)
        isReloadAd = true
        navigationChangeBedTime.launch(intent)

    }


    /**
     * Drawing over other apps must be allowed before the bed-time editor opens; otherwise a dialog
     * sends the user to the settings screen for it.
     */
    private fun checkPermission() {
        if (!Settings.canDrawOverlays(context)) {
            showDialogOverLay()
        } else {
            startChangeBedTimeActivity()
        }
    }

    private var viewModel: AlarmBedTimeViewModel? = null
    private fun initViewModel() {
        // Scoped to this fragment through ViewModelProvider; the record is requested at once so
        // observerData, registered right after in onCreate, receives it.
        viewModel = ViewModelProvider(this, ViewModelFactory(context))[AlarmBedTimeViewModel::class.java]
        viewModel?.getAlarmBedTime(223)
    }
    @SuppressLint("SetTextI18n")
    private fun observerData() {
        // Fills the sleep-schedule card from each state it receives; registered in onCreate with
        // the fragment as owner.
        viewModel?.observer(this, { it }) {
            if (it.alarmBedTimes != null) {
                alarmBedTime = it.alarmBedTimes
                Log.e("MainActivity", "onCreate:1111 ${alarmBedTime.toString()}")
                val isComingSoon = Mapper.compareTime(
                    it.alarmBedTimes.hourBedTime,
                    it.alarmBedTimes.minuteBedTime
                )
                val isComingSoon2 = Mapper.compareTime(
                    it.alarmBedTimes.hourWakeTime,
                    it.alarmBedTimes.minuteWakeTime
                )
                binding.ivSun.visibility = View.VISIBLE
                binding.txtTime.visibility = View.VISIBLE
                // (A or B) and not A reduces to B and not A: the wake time shows only when the
                // wake-time check is true and the bed-time check is false, and every other
                // combination shows the bed time.
                if ((isComingSoon || isComingSoon2) && !isComingSoon) {
                    binding.txtTime.text = Mapper.formatHourAndMinute(
                        it.alarmBedTimes.hourWakeTime,
                        it.alarmBedTimes.minuteWakeTime
                    )
                }else {
                    binding.txtTime.text = Mapper.formatHourAndMinute(
                        it.alarmBedTimes.hourBedTime,
                        it.alarmBedTimes.minuteBedTime
                    )
                }
                // Runs after the choice above and overrides it, so a record with isWakeUp false
                // shows the bed time whatever the checks returned.
                if (!it.alarmBedTimes.isWakeUp) {
                    binding.txtTime.text = Mapper.formatHourAndMinute(
                        it.alarmBedTimes.hourBedTime,
                        it.alarmBedTimes.minuteBedTime
                    )
                }
                var text: String = Mapper.mapperTitleDay(
                    Mapper.convertStringToList(it.alarmBedTimes.days),
                    context
                )
                binding.txtContent.text = text
                binding.txtTitle.text = getString(R.string.alarm)
            } else {
                // No record: hides the time and icon and shows the empty-schedule title and text.
                binding.txtTime.visibility = View.GONE
                binding.ivSun.visibility = View.GONE
                binding.txtContent.text = getString(R.string.no_alarm)
                binding.txtTitle.text = getString(R.string.sleep_schedule)
            }
        }
    }

    /**
     * Copies the clock into hour/minute and hour2/minute2 and sets the shared AM/PM flag.
     * Calendar.HOUR runs from 0 to 11, so at 3:07 PM hour starts as 3; in 24-hour mode the PM
     * branch adds 12 and gives 15.
     */
    private fun iniTime() {

        val t: Calendar = Calendar.getInstance()

        hour = t.get(Calendar.HOUR)
        minute = t.get(Calendar.MINUTE)

        hour2 = hour
        minute2 = minute
        if (DateFormat.is24HourFormat(requireContext())) {
            if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM) {
                SetTimeActivity.isAmOrPm = "AM"
                Log.e("XXXXXX", "24h: AM")
            } else {
                SetTimeActivity.isAmOrPm = "PM"
                if (hour < 12) {
                    hour += 12
                    hour2 = hour
                }
                Log.e("XXXXXX", "24h: PM")
            }
        } else {
            if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM) {
                SetTimeActivity.isAmOrPm = "AM"
                Log.e("XXXXXX", "12h: AM")
            } else {
                SetTimeActivity.isAmOrPm = "PM"
                if (hour > 11) {
                    hour -= 12
                    hour2 = hour
                }
                Log.e("XXXXXX", "12h: PM")
            }
        }
        Log.e("XXXXXX", hour.toString())
    }

    /**
     * Before sending the user to the overlay settings, AppOpenManager is told to disable app
     * resume for the host activity's class and isReloadAd is raised, so the list ad is reloaded on
     * return.
     */
    private fun showDialogOverLay() {
        alertDialog = AlertDialog.Builder(context)
            .setTitle(getString(R.string.alert_permission_overlay_title))
            .setMessage(getString(R.string.alert_permission_overlay_text))
            .setPositiveButton(R.string.go_to_setting_text, {
                    dialog, id ->
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity?.packageName))
                    activity?.let { AppOpenManager.getInstance().disableAppResumeWithActivity(it.javaClass) }
                    isReloadAd = true
                    requestPermissionOverplay.launch(intent)
            })
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }
    /**
     * Creates a new alarm and fills it from the quick sheet through a sequence of modify steps,
     * then writes the first edited value to the stored alarm with the editing id; fabSync is
     * signalled when it has been set.
     */
    fun save(isVibrate: Boolean) {
        uiStore.createNewAlarm()
        fabSync?.trySend(Unit)
        LogEventManager.logEvent(context, "add_quick_success")
        // In 12-hour mode hour2 runs from 0 to 11, so PM adds 12: 2:30 PM becomes 14:30; in
        // 24-hour mode hour2 already holds the full hour.
        if (!DateFormat.is24HourFormat(context)) {
            if (SetTimeActivity.isAmOrPm != null && SetTimeActivity.isAmOrPm == "PM") {
                if (hour2 < 12) {
                    hour2 += 12
                }
            }
        }
        modify("Repeat dialog") { it }
        // Only the picker, label and vibrate steps change fields; the other steps pass the value
        // through unchanged.
        modify("Picker") { it.copy(isEnabled = true, hour = hour2, minutes = minute2) }
        modify("Label") { it.copy(isEnabled = true, label = getString(R.string.app_name)) }
        modify("Save Style Off") { it }
        modify("Is-vibrate") { it.copy(isVibrate = isVibrate) }
        modify("Pre-alarm") { it }
        modify("Type") { it }
        modify("Delete on Dismiss") { it }
        modify("Ringtone picker") { it }

        // Lazy, so the editing id is read only when the first edited value arrives, after all the
        // modify steps; the !! throws if editing() holds no value at that point.
        val id by lazy { (store.editing().value!! as EditedAlarm).id }
        takeFirst(editor) { value ->
            alarms.getAlarm(id)?.edit { value }
        }
    }
    /**
     * take(1) ends the subscription after one value, and keeping it in disposables lets
     * onDestroyView cancel one still waiting.
     */
    private fun <T> takeFirst(source: Observable<T>, op: (T) -> Unit) {
        source.take(1).subscribe { op(it) }.addTo(disposables)
    }
    /**
     * Rewrites the alarm value inside the editing state with f, and copy keeps the rest of that
     * state as it was.
     */
    private fun modify(
        s: String,
        f: (AlarmValue) -> AlarmValue
    ) {
        store.editing().modify { copy(value = value.map { v, _ -> f(v) }) }
    }


    /**
     * distinctUntilChanged drops a value equal to the one before it, so op runs only when the
     * edited alarm really changes.
     */
    private fun observeEditor(op: (AlarmValue) -> Unit) {
        editor.distinctUntilChanged().subscribe { op(it) }.addTo(disposables)
    }

    /**
     * Day set given to the extra row that updateAlarmList inserts.
     */
    private var dayOfWeek = DaysOfWeek(0)

    /**
     * Attaches the adapter and rebuilds the alarm subscription: each layout-preference emission
     * restarts the transition stream, and each transition emission switches to the stored alarms
     * only while insert is true; disposing alarmsSub first keeps a single live chain.
     */
    private fun data() {
        binding.rvAlarm.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.rvAlarm.adapter = mAdapter
        alarmsSub.dispose()
        alarmsSub = prefs.listRowLayout.observe()
            .switchMap { uiStore.transitioningToNewAlarmDetails() }
            .switchMap { if (insert) store2.alarms() else Observable.empty() }
            .subscribe {
                insert = false
                // Each sortedBy is stable, so the last sort is the primary key: the list ends up
                // ordered by hour, then minute, then id (time of day). For example, 6:30 comes
                // before 7:05.
                updateAlarmList(it.sortedBy { it.id }.sortedBy { it.minutes }.sortedBy { it.hour })
            }

    }


    /**
     * Switches to the UI thread twice: once to toggle the empty-state image and once to hand over
     * a copy of the list with an extra row at index 1. For [a] the adapter gets [a, extra], for
     * [a, b, c] it gets [a, extra, b, c], and an empty list stays empty.
     */
    private fun updateAlarmList(alarms: List<AlarmValue>) {
        GlobalScope.launch {
            try {
                (activity as Activity).runOnUiThread {
                    if (alarms.isNotEmpty()) {
                        binding.ivNoItem.visibility = View.GONE
                    } else {
                        binding.ivNoItem.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (activity as Activity).runOnUiThread {
                Log.d("AlarmFragment", "ui: ")

                // A copy, so the inserted row never changes the sorted list passed in.
                val newData = mutableListOf<AlarmValue>()
                newData.addAll(alarms)
                // placeholder entry shown as the second row of the list
                if (newData.size > 1) {
                    newData.add(1, AlarmValue(Calendar.getInstance(), "", -1, false, 555, 555, false, Alarmtone.fromString(""), false, "", dayOfWeek, false, Calendar.getInstance(), "1", "", 0))
                } else if (newData.size == 1) {
                    newData.add(1, AlarmValue(Calendar.getInstance(), "", -1, false, 555, 555, false, Alarmtone.fromString(""), false, "", dayOfWeek, false, Calendar.getInstance(), "1", "", 0))
                }

                mAdapter.setData(newData)

            }
        }
    }

    /**
     * Opens the create screen and finishes the host activity, so back does not return to this
     * list.
     */
    fun start() {
        startActivity(Intent(requireContext(), CreateActivity::class.java))
        requireActivity().finish()
    }

    /**
     * The view model and its observer are set up here rather than in onViewCreated, so they are
     * created once per fragment instance and not again for each new view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        observerData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmBinding.inflate(layoutInflater)
        // A fresh composite each time, since onDestroyView disposes the old one and a disposed
        // CompositeDisposable disposes anything added to it at once.
        disposables = CompositeDisposable()
        return binding.root
    }

    /**
     * alarmsSub is also disposed in onDestroyView; disposing it a second time has no effect.
     */
    override fun onDestroy() {
        super.onDestroy()
        alarmsSub.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        alarmsSub.dispose()
        alertDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        disposableDialog.dispose()
        backButtonSub.dispose()
    }

    /**
     * isReloadAd is raised before leaving for the bed-time editor or the overlay settings; this
     * check does not reset it, so each later resume reloads the ad as well.
     */
    override fun onResume() {
        super.onResume()
        Log.d("AlarmFragment", "onResume: ")
        if (isReloadAd) {
            mAdapter.reLoadAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SharePrefUtils.increaseCountFirstHelp(requireContext())
        Log.d("AlarmFragment", "onViewCreated: ")
        // Loads a ringtone bundled in the app's assets to serve as the volume slider's sample
        // tone.
        var uri = Uri.parse("file:///android_asset/ringtone/ringtone_4.mp3");
        ringtone = RingtoneManager.getRingtone(requireContext(), uri);

        // Shared flag that other code can raise; the observer reloads the ad and sets the flag
        // back to false, so each raise causes one reload.
        isReloadAdLiveData.observe(viewLifecycleOwner) {
            Log.d("AlarmFragment", "observe: isReloadAd")
            if (it) {
                mAdapter.reLoadAd()
                isReloadAdLiveData.value = false
            }
        }

        // Playing the sample on the alarm stream makes it follow the volume the slider is
        // changing.
        ringtone?.setStreamType(AudioManager.STREAM_ALARM)
        data()

        // Hides the add button and the host's bar while SelectDialog is open; the dismiss listener
        // brings both back for either host activity type.
        binding.imgCreate.setOnClickListener {
            LogEventManager.logEvent(context, "add_click")
            binding.imgCreate.visibility = View.GONE

            if (activity is MainActivity) {
                (activity as MainActivity).hidden()
            } else if (activity is Main2Activity) {
                (activity as Main2Activity).hidden()
            }

            val dialogSetTime = SelectDialog (requireActivity(), AddAlarmListener(this))
            dialogSetTime.setOnDismissListener {
                if (activity is MainActivity) {
                    (activity as MainActivity).show()
                } else if (activity is Main2Activity) {
                    (activity as Main2Activity).show()
                }
                binding.imgCreate.visibility = View.VISIBLE
            }
            dialogSetTime.show()
        }


        binding.btnChange.setSelected(true)
        binding.btnChange.setOnClickListener {
            checkPermission()
            Log.e("MainActivity", "onCreate: $alarmBedTime")
            LogEventManager.logEvent(context, "bedtime_click")
        }
    }

    /**
     * Shared by all instances: fabSync is the signal channel save() writes to, and the two reload
     * flags tell the list to reload its ad after another screen returns.
     */
    companion object {
        /**
         * Null until set; save() uses a safe call with trySend, which does not suspend.
         */
        var fabSync : Channel<Unit>? = null
        var isReloadAdLiveData = MutableLiveData(false)
        var isReloadAd : Boolean = false
    }
}
