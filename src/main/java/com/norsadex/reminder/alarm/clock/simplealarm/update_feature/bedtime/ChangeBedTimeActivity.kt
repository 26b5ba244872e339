/*
 * Lets the user edit a single bedtime schedule and then save it, which schedules or cancels the
 * matching alarms. The schedule holds a bedtime and wake-up time set on a circular range picker,
 * the weekdays it repeats on, a ringtone, vibration, volume and on/off switches. On creation the
 * view is wired first, then the view model loads the stored record, and the observer copies any
 * loaded record back into the controls and fields. The picker callbacks keep the hour and minute
 * fields in step with the thumbs, while the chosen days live in a companion-level list that the
 * day adapter's callback refreshes. Saving cancels the previous record's alarms by request code,
 * then writes or deletes the record through the view model; alarms are scheduled only after the
 * view model reports a successful add.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityChangeBedTimeBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.adapter.DayAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.TimeRangePicker
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.DataLocal
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.RingtoneModel
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service.AlarmBedTimeService
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service.AlarmBedTimeSetUp
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.PermissionManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.AlarmBedTimeViewModel
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.ViewModelFactory
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.amazic.ads.util.manager.banner.BannerManager

class ChangeBedTimeActivity : BaseActivity() {
    /**
     * Holds the last record loaded from or written through the view model. Null means nothing is
     * stored yet, which makes Save add instead of cancel-then-replace. It is also the record
     * setUpAlarm schedules once ADD_SUCCESS arrives.
     */
    private var mAlarmBedTime: AlarmBedTime? = null
    private lateinit var viewModel: AlarmBedTimeViewModel
    /**
     * Every later view access goes through binding?.let, so those blocks are skipped if the
     * binding is ever null.
     */
    private var binding: ActivityChangeBedTimeBinding? = null
    private var mSharedPreference: SharedPreference? = null
    /**
     * Derived in initView from the stored snooze_duration string: any value other than -1 enables
     * snooze, e.g. "10" gives true and "-1" gives false. It is copied into each record built by
     * addAlarm.
     */
    private var isSnooze = true
    private var mRingtone: RingtoneModel? = null
    /**
     * These times are used when no record is loaded and the picker thumbs are never moved: bedtime
     * 22:00 and wake-up 06:00. Picker callbacks and updateView overwrite them.
     */
    private var mHourBedTime = 22
    private var mMinuteBedTime = 0
    private var mHourWakeUp = 6
    private var mMinuteWakeUp = 0
    var bannerManager: BannerManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeBedTimeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // initView runs before initViewModel, so the today-based day defaults and listeners are in
        // place before the stored record is requested. A loaded record then replaces those
        // defaults through updateView.
        initView()
        initViewModel()
        observerData()
        checkNotificationPermission()

        LogEventManager.logEvent(this, "bedtime_view")
        binding?.let {
            // Kept so the ringtone result callback can reload the ad when the user comes back.
            bannerManager = adsManager.loadBanner(this, this, it.linBanner)
        }
    }

    /**
     * Only on Android 13 and later, where notifications need a runtime permission, this asks for
     * the first entry of PermissionManager.PERMISSION_NOTIFICATION if it is not yet granted.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionManager.hasNotificationPermission(this)) {
                requestNotificationPermission.launch(PermissionManager.PERMISSION_NOTIFICATION[0])
            }
        }
    }

    private fun initView() {
        // Created here because the snooze lookup further down reads through it.
        mSharedPreference = SharedPreference(this@ChangeBedTimeActivity)
        binding?.let { binding ->
            onTimeChangeListener()
            setUpRecyclerView()

            binding.timePickerBedTime.setThumbColor(Color.TRANSPARENT)
            binding.timePickerBedTime.setSliderColor(Color.WHITE)
            // These switch listeners only log events. The switch states themselves are read later
            // by addAlarm and the Save handler. Because updateView sets isChecked on load,
            // restoring a saved record can also fire these listeners and their events.
            binding.swSleepSchedule.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    LogEventManager.logEvent(this@ChangeBedTimeActivity, "bedtime_status_on")
                }

                binding.swSleepSchedule.isChecked = isChecked

            }
            binding.swWakeUp.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    LogEventManager.logEvent(this@ChangeBedTimeActivity, "bedtime_status_alarm_on")
                }
                binding.swWakeUp.isChecked = isChecked
            }

            binding.swVibrate.setOnCheckedChangeListener { _, isChecked ->
                LogEventManager.logEvent(this@ChangeBedTimeActivity, "bedtime_vibrate_click")
                binding.swVibrate.isChecked = isChecked
            }


            val snooInt = mSharedPreference?.loadString("snooze_duration", "10")

            Log.e("ChangeBedTimeActivity", "initViewttrtre: $snooInt" )
            // toInt throws NumberFormatException if the stored string is not a whole number.
            isSnooze = snooInt?.toInt() != -1

            // Wires the Save button. Its handler reads the days, switches and times only at click
            // time, not now.
            setUpAlarmTime()

            binding.rlRingtones.setOnClickListener {
                // Passes the current ringtone title under RINGTONE so the next screen can show it.
                // The chosen ringtone comes back through navigationSettingRingtones.
                val intent = Intent(this@ChangeBedTimeActivity, SetRingtonesActivity::class.java)
                val bundle = Bundle()
                bundle.putString("RINGTONE", mRingtone?.title)
                intent.putExtras(bundle)
                navigationSettingRingtones.launch(intent)
                LogEventManager.logEvent(this, "bedtime_ring_click")

            }


            binding.layoutHeader.icBack.setOnClickListener {
                finish()
            }
            binding.txtTitleWakeUp.isSelected = true
            binding.txtTitleBedTime.isSelected = true
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, ViewModelFactory(this))[AlarmBedTimeViewModel::class.java]
        // Loads the record stored under 223, the same key the Save handler deletes when the sleep
        // schedule is switched off. The result arrives through the observer set up in
        // observerData.
        viewModel.getAlarmBedTime(223)

    }

    private fun observerData() {
        // The second lambda passes the state through unchanged, and the third reacts to it. The
        // three checks below are independent, so a single state can both show an error and carry
        // success data.
        viewModel.observer(this, {
            it
        }, { state ->
            if (state.success != null && state.success == "ADD_SUCCESS") {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: $mHourBedTime $mMinuteBedTime")
                // mAlarmBedTime already holds the record addAlarm just built. The alarms are
                // therefore set from the same values that were saved, and only after the write
                // succeeded.
                setUpAlarm(mAlarmBedTime)
                LogEventManager.logEvent(this, "bedtime_success")
            }
            if (state.alarmBedTimes != null && state.success == "GET_SUCCESS") {
                // Only a GET_SUCCESS state that carries data replaces the record; having a record
                // is what turns later saves into cancel-and-replace.
                mAlarmBedTime = state.alarmBedTimes!!
                updateView(mAlarmBedTime)
                Log.e("ChangeBedTimeActivity", "updateView:444 ")

            }
            if (state.error != null) {
                Toast.makeText(this@ChangeBedTimeActivity, state.error, Toast.LENGTH_LONG).show()
            }

        })
    }


    private fun onTimeChangeListener() {
        binding?.let { binding ->
            binding.timePickerBedTime.setOnTimeChangeListener( object : TimeRangePicker.OnTimeChangeListener {
                override fun onStartTimeChange(startTime: TimeRangePicker.Time) {
                    Log.d("TimeRangePicker", "Start time: $startTime")
                    // Stores the start thumb as the bedtime. The value is only kept in the fields
                    // here and is written when Save calls addAlarm.
                    binding.txtBedTime.text = Mapper.formatHourAndMinute(startTime.hour, startTime.minute)
                    mHourBedTime = startTime.hour
                    mMinuteBedTime = startTime.minute
                    LogEventManager.logEvent(this@ChangeBedTimeActivity, "bedtime_start_selected")
                }


                @SuppressLint("SetTextI18n")
                override fun onEndTimeChange(endTime: TimeRangePicker.Time) {
                    binding.txtWakeUp.text = Mapper.formatHourAndMinute(endTime.hour, endTime.minute)
                    mHourWakeUp = endTime.hour
                    mMinuteWakeUp = endTime.minute
                    LogEventManager.logEvent(this@ChangeBedTimeActivity, "bedtime_wakeup_selected")

                }

                @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
                override fun onDurationChange(duration: TimeRangePicker.TimeDuration) {

                    // This styling mirrors the block in updateView, and both use the 480-minute
                    // threshold. For example, 7 hr 59 min (479) gets the orange range and red
                    // alert text, while 8 hr 0 min gets the blue range and grey text.
                    binding.txtTimeDisplay.text = "${duration.hour} hr ${duration.minute} min"
                    // Under 8 hours of sleep does not meet the sleep goal
                    if (duration.durationMinutes < 480) {
                        binding.timePickerBedTime.setSliderRangeColor(Color.parseColor("#FF9F0A"))
                        binding.timePickerBedTime.setThumbIconStart(getDrawable(R.drawable.ic_bad_bedtime))
                        binding.timePickerBedTime.setThumbIconEnd(getDrawable(R.drawable.ic_bad_wake_up))
                        binding.txtAlert.text = getString(R.string.this_schedule_does_not_meet_your_sleep_goal)

                        binding.txtAlert.setTextColor(Color.parseColor("#FF3B30"))
                        binding.ivMoon.setImageResource(R.drawable.ic_moon_color)
                    } else {
                        binding.timePickerBedTime.setSliderRangeColor(Color.parseColor("#0A84FF"))
                        binding.timePickerBedTime.setThumbIconStart(getDrawable(R.drawable.ic_bedtime_moon))
                        binding.timePickerBedTime.setThumbIconEnd(getDrawable(R.drawable.ic_wakeup_clock))
                        binding.txtAlert.text = getString(R.string.this_schedule_meets_your_sleep_goal)

                        binding.txtAlert.setTextColor(Color.parseColor("#636366"))
                        binding.ivMoon.setImageResource(R.drawable.ic_moon_blue)

                    }
                    Log.d("TimeRangePicker", "Duration: ${duration.hour}")
                }

                override fun onMoveUpMotionIcon(isTouch: Boolean) {
                    // Scrolling of the surrounding view is switched on or off with the flag the
                    // picker reports.
                    binding.nestedScrollView.setScrollingEnabled(isTouch)
                }
            })
        }
    }

    /**
     * Called after the record is replaced or deleted.
     */
    private fun handelStopService() {
        stopService(Intent(this, AlarmBedTimeService::class.java))
    }

    private fun addAlarm() {
        binding?.let {

            // The base request codes 65 and 153 match the offsets used by cancelAlarm and
            // setUpAlarm. Days come from the companion list, so the record reflects the adapter's
            // current selection.
            mAlarmBedTime = AlarmBedTime(
                requestCodeBedTime = 65,
                requestCodeWakeUp = 153,
                hourBedTime = mHourBedTime,
                minuteBedTime = mMinuteBedTime,
                hourWakeTime = mHourWakeUp,
                minuteWakeTime = mMinuteWakeUp,
                days = Mapper.convertListToString(LIST_DAY_BED_TIME),
                isSleepSchedule = it.swSleepSchedule.isChecked,
                isWakeUp = it.swWakeUp.isChecked,
                ringtone = mRingtone?.uri?.toString(),
                titleRingtone = mRingtone?.title ?: "None",
                isVibrate = it.swVibrate.isChecked,
                snooze = isSnooze,
                soundValue = it.seekBarSound.progress
            )
            // This only writes the record; observerData schedules the alarms when ADD_SUCCESS
            // arrives.
            viewModel.addAlarmBedTime(mAlarmBedTime!!)
            handelStopService()
        }


    }


    /**
     * Copies a loaded record into the fields and every control, so saving without edits writes the
     * same values back.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun updateView(alarmBedTime: AlarmBedTime?) {
        binding?.let { binding ->
            alarmBedTime?.let {
                mHourBedTime = it.hourBedTime
                mMinuteBedTime = it.minuteBedTime
                mHourWakeUp = it.hourWakeTime
                mMinuteWakeUp = it.minuteWakeTime
                binding.txtBedTime.text = Mapper.formatHourAndMinute(it.hourBedTime, it.minuteBedTime)
                binding.txtWakeUp.text = Mapper.formatHourAndMinute(it.hourWakeTime, it.minuteWakeTime)
                binding.swSleepSchedule.isChecked = it.isSleepSchedule
                binding.swVibrate.isChecked = it.isVibrate
                binding.swWakeUp.isChecked = it.isWakeUp
                binding.txtNever.text = it.titleRingtone
                // Picker positions are minutes since midnight, e.g. 22:30 becomes 1350 and 06:00
                // becomes 360.
                binding.timePickerBedTime.startTimeMinutes = it.hourBedTime * 60 + it.minuteBedTime
                binding.timePickerBedTime.endTimeMinutes = it.hourWakeTime * 60 + it.minuteWakeTime
                // Rebuilds the day list from the stored days. This replaces the today-based
                // defaults set in initView and recomputes LIST_DAY_BED_TIME.
                setUpRecyclerView(true, Mapper.convertStringToList(it.days))
                if (it.ringtone != null) {
                    // Without a stored URI, mRingtone keeps its previous value, and addAlarm
                    // writes that value's URI or null.
                    mRingtone = RingtoneModel(it.titleRingtone, it.ringtone!!.toUri(), true)
                }
                // The duration is read back from the picker after both positions are set, then
                // split into hours and minutes. For example, 450 gives 7 hr 30 min, which is below
                // 480, so the warning style is used.
                val totalMinutes = binding.timePickerBedTime.durationMinutes
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60
                binding.txtTimeDisplay.text = "${hours} hr ${minutes} min"
                if (totalMinutes < 480) {
                    binding.timePickerBedTime.setSliderRangeColor(Color.parseColor("#FF9F0A"))
                    binding.timePickerBedTime.setThumbIconStart(getDrawable(R.drawable.ic_bad_bedtime))
                    binding.timePickerBedTime.setThumbIconEnd(getDrawable(R.drawable.ic_bad_wake_up))
                    binding.txtAlert.text = getString(R.string.this_schedule_does_not_meet_your_sleep_goal)

                    binding.txtAlert.setTextColor(Color.parseColor("#FF3B30"))
                    binding.ivMoon.setImageResource(R.drawable.ic_moon_color)
                } else {
                    binding.timePickerBedTime.setSliderRangeColor(Color.parseColor("#0A84FF"))
                    binding.timePickerBedTime.setThumbIconStart(getDrawable(R.drawable.ic_bedtime_moon))
                    binding.timePickerBedTime.setThumbIconEnd(getDrawable(R.drawable.ic_wakeup_clock))
                    binding.txtAlert.text = getString(R.string.this_schedule_meets_your_sleep_goal)

                    binding.txtAlert.setTextColor(Color.parseColor("#636366"))
                    binding.ivMoon.setImageResource(R.drawable.ic_moon_blue)

                }
                binding.seekBarSound.progress = it.soundValue

            }


        }
    }

    private fun setUpAlarmTime() {
        binding?.let { binding ->

            binding.layoutHeader.txtTitleHeader.isSelected = true
            binding.layoutHeader.txtSave.isSelected = true
            // With no days selected, only a toast is shown. With no stored record, the schedule is
            // added only if the sleep schedule switch is on. With a stored record, its old alarms
            // are cancelled first, and the record is then replaced or deleted.
            binding.layoutHeader.txtSave.setOnClickListener {
                // Computed only for the log line; the decision below uses LIST_DAY_BED_TIME.
                val listDayOfWeek = DataLocal.listDay.filter { it.isSelect }
                Log.e("ChangeBedTimeActivity", "initView1: $listDayOfWeek ${listDayOfWeek.isNotEmpty()}  ${binding.swSleepSchedule.isChecked}")
                if (LIST_DAY_BED_TIME.isNotEmpty()) {
                    if (mAlarmBedTime == null) {
                        if (binding.swSleepSchedule.isChecked) {
                            addAlarm()
                            Log.e("ChangeBedTimeActivity", "initView:2 $listDayOfWeek ")
                        }
                    } else {
                        val listDays = Mapper.convertStringToList(mAlarmBedTime!!.days)
                        // Cancelling uses the old record's days, so days removed from the
                        // selection lose their alarms. Alarms for the current days are set only
                        // after the add succeeds.
                        cancelAlarm(listDays)
                        if (binding.swSleepSchedule.isChecked) {
                            addAlarm()
                            Log.e("ChangeBedTimeActivity", "initView:444 $listDays ")
                        } else {
                            viewModel.deleteAlarmBedTime(223)
                            handelStopService()
                            Log.e("ChangeBedTimeActivity", "initView:555 $listDays ")
                        }

                    }


                } else {
                    Toast.makeText(this@ChangeBedTimeActivity, "You need to select the alarm date", Toast.LENGTH_SHORT).show()
                }
                // Runs after every tap whatever branch was taken, including the empty-days toast.
                // Once the interstitial callback fires, the screen returns result code 65 and
                // closes.
                adsManager.showInter(SharePrefRemote.get_config(this@ChangeBedTimeActivity, SharePrefRemote.inter_bedtime), this@ChangeBedTimeActivity) {
                    setResult(65)
                    finish()
                }

            }

        }
    }

    private fun cancelAlarm(listDays: List<Int>) {
        Log.e("ChangeBedTimeActivity", "cancelAlarm: $listDays")
        // Request codes: bedtime alarms start at 65, wake-up alarms at 153, offset by day
        listDays.forEach {


            // Each day maps to two request codes, e.g. day 3 cancels 68 for bedtime and 156 for
            // wake-up. These must match the codes setUpAlarm used.
            AlarmBedTimeSetUp.cancelAlarm(this, (65 + it))
            AlarmBedTimeSetUp.cancelAlarm(this, 153 + it)
        }

    }

    /**
     * Called from initView with defaults from DataLocal.initToday and again from updateView with
     * stored days. Each call attaches a new DayAdapter over DataLocal.listDay.
     */
    private fun setUpRecyclerView(isUpdate: Boolean = false, listDays: List<Int> = emptyList()) {
        binding?.let { binding ->
            if (isUpdate) {
                DataLocal.updateDay(listDays)
            } else {
                DataLocal.initToday()
            }
            val listDayToAdapter = DataLocal.listDay
            // Seeds the companion list from the initial selection, so Save works even if the user
            // never taps a day.
            LIST_DAY_BED_TIME = listDayToAdapter.filter { it.isSelect }.map { it.symbol }
            val adapter = DayAdapter(listDayToAdapter) {
                // On each adapter callback, the selection is re-read from DataLocal.listDay rather
                // than taken from the callback's arguments.
                LIST_DAY_BED_TIME = DataLocal.listDay.filter { it.isSelect }.map { it.symbol }
                LogEventManager.logEvent(this, "bedtime_day_select")
            }
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rcvDays.adapter = adapter
            binding.rcvDays.layoutManager = layoutManager
        }
    }


    /**
     * Does nothing when time is null. Otherwise it builds, for each stored day, a wake-up entry
     * under 153 plus the day and a bedtime entry under 65 plus the day, the same codes cancelAlarm
     * clears.
     */
    private fun setUpAlarm(time: AlarmBedTime?) {
        time?.let { time ->

            Mapper.convertStringToList(time.days).forEach { day ->
                AlarmBedTimeSetUp.createIntentWakeUp(
                    this, time, 153 + day
                ).createCalendarWakeUp(
                    time.hourWakeTime, time.minuteWakeTime, day
                )

                AlarmBedTimeSetUp.createIntentBedTime(this, time, 65 + day)
                    .createCalendarBedTime(
                        time.hourBedTime, time.minuteBedTime, day
                    ).built(this)
                Log.e("AlarmBedTimeService", "onStartCommand:444 $day")

            }
        }

    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. The grant result is not acted on.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        }

    private val navigationSettingRingtones =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            bannerManager?.reloadAdNow()
            // The banner reloads on every return whatever the result, but only result code 65
            // carries a chosen ringtone.
            if (result.resultCode == 65) {
                result.data?.extras?.let { bundle ->
                    val ringtone: RingtoneModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Android 13 and later use the typed getParcelable; older versions fall
                        // back to the deprecated untyped one.
                        bundle.getParcelable("RINGTONE", RingtoneModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable("RINGTONE")
                    }
                    // Expects a RingtoneModel under RINGTONE whenever the code is 65, and
                    // ringtone!! throws if it is absent. The new ringtone is written to the record
                    // only when Save next runs addAlarm.
                    binding?.let { binding ->
                        binding.txtNever.text = ringtone!!.title
                        mRingtone = ringtone
                    }
                }
            }
        }

    companion object {
        /**
         * Holds the selected day symbols in the companion object, so the value is shared across
         * instances and outlives a single activity. Save refuses with a toast when it is empty.
         */
        private var LIST_DAY_BED_TIME = emptyList<Int>()

    }

}
