/*
 * Shows the alarm list and a sleep-schedule summary, and starts the flows that add, edit, toggle,
 * delete and quick-create alarms. Alarm data comes through the chain built in data(), which sorts
 * it and passes it to ui(). ui() inserts a placeholder row and hands the list to RvAlarmAdapter,
 * whose callbacks lead to editing, toggling and deleting. The schedule comes from
 * AlarmBedTimeViewModel, so onCreate must call initViewModel before observerData, and a result
 * from the bedtime screen can ask it to reload. The quick-alarm sheet keeps its working time in
 * hour2/minute2, which iniTime, setTime and save share, and save writes that time into the store's
 * edited alarm.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import a6.d_2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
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
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.b0_2
import androidx.lifecycle.w0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.BottomQuickBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogDeleteAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.SelectDialog
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.ui.CreateActivity
import com.norsadex.reminder.alarm.clock.simplealarm.ui.EditActivity
import com.norsadex.reminder.alarm.clock.simplealarm.ui.SetTimeActivity
import com.norsadex.reminder.alarm.clock.simplealarm.ui.adapter.RvAlarmAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.ChangeBedTimeActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeState
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.AlarmBedTimeViewModel
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.ViewModelFactory
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.logEventAdOrganicAndState
import com.norsadex.reminder.alarm.clock.simplealarm.util.modify
import com.norsadex.reminder.alarm.clock.simplealarm.util.subscribeIn
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.library.Utils.RemoteConfigHelper
import com.amazic.library.ads.admob.Admob
import com.amazic.library.ads.admob.AdmobApi
import com.amazic.library.ads.app_open_ads.AppOpenManager
import com.amazic.library.ads.callback.InterCallback
import com.amazic.library.ads.callback.NativeCallback
import com.amazic.library.ads.inter_ads.InterManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import q4.b_2
import q4.c_2

/**
 * Keeps several b_2/c_2 fields whose b() is called in onPause, onDestroyView and onDestroy, plus
 * the view binding and the quick-alarm time state.
 */
class AlarmFragment : Fragment() {
    /**
     * Preview tone built in onViewCreated from a bundled asset. It plays while the volume bar
     * moves and stopMasterSample stops it.
     */
    private var ringtone: Ringtone? = null
    /**
     * Overlay-permission dialog from showDialogOverLay. It is dismissed when the permission is
     * granted on return from settings, and again in onDestroyView.
     */
    private var alertDialog: AlertDialog? = null
    private var viewModel: AlarmBedTimeViewModel? = null
    /**
     * Last schedule delivered to observerData. It stays null when there is none, and it is still
     * passed as the ALARM extra to the bedtime screen in that case.
     */
    private var mAlarmBedTime: AlarmBedTime? = null
    private val uiStore: UiStore by globalInject()
    private val store: UiStore by globalInject()
    /**
     * Time read by iniTime. In 24-hour format during PM it is raised by 12, so 2 PM gives 14.
     */
    var hour: Int = 0
    var minute: Int = 0
    /**
     * Working quick-alarm time: iniTime seeds it from hour/minute, setTime advances it, and save
     * writes it into the new alarm.
     */
    var hour2: Int = 0
    var minute2: Int = 0
    /**
     * Replaced in bindAudioManagerVolume each time the quick sheet opens, after b() is called on
     * the previous value. The volume-bar chains are attached to it through subscribeIn.
     */
    private var fragmentScope = b_2()
    private var realmSampleDisposable: c_2 = q4.d_2.b()
    /**
     * Used as the days value of the placeholder rows built in ui().
     */
    private var dayOfWeek = DaysOfWeek(0)
    private val am: AudioManager by globalInject()

    /**
     * Calls c on the given b_2 with the given c_2. takeFirst and observeEditor use it to put their
     * results into disposables.
     */
    private fun addTo(disposable: c_2, composite: b_2) {
        composite.c(disposable)
    }


    private val store2: Store by globalInject()
    private val alarms: IAlarmsManager by globalInject()
    private val prefs: Prefs by globalInject()
    /**
     * Recreated in onCreateView, and its b() is called in onDestroyView, so it follows the view's
     * lifetime.
     */
    private var disposables = b_2()
    private var backButtonSub: c_2 = q4.d_2.a()
    private var disposableDialog: c_2 = q4.d_2.a()
    /**
     * Guards loadNativeHome so that onCreate and onResume do not start a second request while one
     * is pending. Either callback clears it.
     */
    private var isLoadingNativeHome = false


    /**
     * Set in onCreateView. Because it is lateinit, any access before then throws.
     */
    lateinit var binding: FragmentAlarmBinding

    /**
     * Holds the result of the list chain from data(). Its b() is called before each rebuild, in
     * onDestroyView and in onDestroy.
     */
    private var alarmsSub: c_2 = q4.d_2.a()


    /**
     * Created on first use by setAdapter, which calls requireActivity, so the first access must
     * come after attach. The loadNativeHome call in onCreate is the earliest access.
     */
    private val mAdapter: RvAlarmAdapter by lazy { setAdapter() }

    /**
     * Static fields shared beyond this instance. save calls g(Unit) on fabSync when it is set, and
     * isReloadAd is set to true before leaving for the overlay settings or the bedtime screen.
     */
    companion object {
        var fabSync: d_2<Unit>? = null
        var isReloadAdLiveData: b0_2<Boolean> = b0_2(false)
        var isReloadAd: Boolean = false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater. The create button's image is swapped
        // only when the remote flag color_button_addalarm is true.
        binding = FragmentAlarmBinding.inflate(layoutInflater)
        if (RemoteConfigHelper.getInstance()
                .get_config(context, "color_button_addalarm")
        )
            binding.imgCreate.setImageResource(R.drawable.ic_create_alarm_new)
        // A new holder is made every time the view is created, because onDestroyView calls b() on
        // the previous one.
        disposables = b_2()
        return binding.root
    }

    /**
     * Runs on a GlobalScope coroutine but does all view work through runOnUiThread. The first
     * block toggles the empty-state image. Its cast to Activity throws when the fragment is
     * detached, and the catch absorbs that.
     */
    private fun ui(list: List<AlarmValue>) {
        GlobalScope.launch {
            try {
                (activity as Activity).runOnUiThread {
                    if (list.isNotEmpty()) {
                        binding.ivNoItem.visibility = View.GONE
                    } else {
                        binding.ivNoItem.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Uses activity?. so that a detached fragment skips the list update instead of
            // throwing.
            activity?.runOnUiThread {
                Log.d("AlarmFragment", "ui: ")
                // Copies into a mutable list so the placeholder can be inserted without touching
                // the caller's list.
                val alarmValueList = ArrayList<AlarmValue>()
                for (value: AlarmValue in list) {
                    alarmValueList.add(value)
                }
                // Dummy entry at index 1 reserved for the native ad
                if (Admob.getInstance()
                        .checkCondition(requireContext(), "native_home")
                ) {
                    // Both branches insert at index 1. With three alarms the placeholder becomes
                    // the second of four rows, and with one alarm it is appended after that alarm.
                    // An empty list gets no placeholder.
                    if (alarmValueList.size > 1) {
                        alarmValueList.add(
                            1,
                            AlarmValue(
                                Calendar.getInstance(),
                                "",
                                -1,
                                false,
                                555,
                                555,
                                false,
                                Alarmtone.fromString(""),
                                false,
                                "",
                                dayOfWeek,
                                false,
                                Calendar.getInstance(),
                                "1",
                                "",
                                0
                            )
                        )
                    } else if (alarmValueList.size == 1) {
                        alarmValueList.add(
                            1,
                            AlarmValue(
                                Calendar.getInstance(),
                                "",
                                -1,
                                false,
                                555,
                                555,
                                false,
                                Alarmtone.fromString(""),
                                false,
                                "",
                                dayOfWeek,
                                false,
                                Calendar.getInstance(),
                                "1",
                                "",
                                0
                            )
                        )
                    }
                }
                mAdapter.setData(alarmValueList)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        alarmsSub.b()
    }

    /**
     * Calls b() on each view-scoped holder and closes the overlay dialog so it does not outlive
     * the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.b()
        fragmentScope.b()
        alarmsSub.b()
        alertDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        disposableDialog.b()
        backButtonSub.b()
    }

    override fun onResume() {
        super.onResume()
        // Asks for a new native ad on every resume. The isLoadingNativeHome guard drops the call
        // while a request is still pending.
        loadNativeHome()
    }

    /**
     * Order matters: initViewModel must assign viewModel before observerData runs. Otherwise the
     * viewModel?. call in observerData does nothing and the schedule is never observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadNativeHome()
        initViewModel()
        observerData()
    }

    /**
     * Logs the ad config state and clears the adapter's ad with setNativeAd(null, false). It then
     * requests ads using the ID list named native_home, and a loaded ad is passed to the adapter
     * with true.
     */
    private fun loadNativeHome() {
        if (!isLoadingNativeHome) {
            logEventAdOrganicAndState(
                requireContext(),
                "native_home",
                RemoteConfigHelper.getInstance().get_config(requireContext(), "native_home")
            )
            // Set before the request so that a second call during loading returns early.
            isLoadingNativeHome = true
            mAdapter.setNativeAd(null, false)
            Admob.getInstance().loadNativeAds(
                requireActivity(),
                AdmobApi.getInstance().getListIDByName("native_home"),
                object : NativeCallback() {
                    override fun onAdFailedToLoad() {
                        super.onAdFailedToLoad()
                        isLoadingNativeHome = false
                    }

                    override fun onNativeAdLoaded(ad: NativeAd?) {
                        super.onNativeAdLoaded(ad)
                        mAdapter.setNativeAd(ad, true)
                        isLoadingNativeHome = false
                    }
                },
                "native_home"
            )
        }
    }


    /**
     * Prepares the preview tone, builds the list and wires the create and bedtime buttons. This
     * runs after onCreate, so mAdapter and the view model already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SharePrefUtils.increaseCountFirstHelp(requireContext())
        Log.d("AlarmFragment", "onViewCreated: ")
        val ringtoneUri =
            Uri.parse("file:///android_asset/ringtone/ringtone_4.mp3")
        // RingtoneManager.getRingtone can return null for a URI it cannot open, which is why every
        // later use of ringtone is null-safe.
        ringtone = RingtoneManager.getRingtone(requireContext(), ringtoneUri)

        isReloadAdLiveData.i(viewLifecycleOwner) { }
        ringtone?.let {
            // Routes the preview through the alarm stream, the same stream the volume bar changes.
            it.streamType = AudioManager.STREAM_ALARM
        }
        data()

        binding.imgCreate.setOnClickListener {
            LogEventManager.logEvent(context, "add_click")
            // Hidden while the chooser is open. The dismiss listener shows it again.
            binding.imgCreate.visibility = View.GONE
            // The callback flag picks the flow: true opens the quick-alarm sheet, false goes to
            // the full create screen.
            SelectDialog(requireActivity()) { isQuick: Boolean ->
                if (isQuick) showChoose() else start()
            }.apply {
                setOnDismissListener { binding.imgCreate.visibility = View.VISIBLE }
            }.show()
        }
        binding.btnChange.isSelected = true
        // The bedtime editor opens only after the overlay permission check passes.
        binding.btnChange.setOnClickListener {
            checkPermission()
            Log.e("MainActivity", "onCreate: ${mAlarmBedTime}")
            LogEventManager.logEvent(context, "bedtime_click")
        }

    }

    private fun initViewModel() {
        // Builds the view model through w0_2 with the factory and asks for the schedule with the
        // argument 223. navigationChangeBedTime reloads with the same argument.
        viewModel = w0_2(this, ViewModelFactory(context)).a(AlarmBedTimeViewModel::class.java)
        viewModel?.getAlarmBedTime(223)
    }

    @SuppressLint("SetTextI18n")
    private fun observerData() {
        viewModel?.observer(this, { state: AlarmBedTimeState -> state }) {
            if (it.alarmBedTimes != null) {
                val alarmBedTime = it.alarmBedTimes
                mAlarmBedTime = it.alarmBedTimes
                Log.e("MainActivity", "onCreate:1111 ${mAlarmBedTime}")
                val isBedTime = Mapper.compareTime(alarmBedTime.hourBedTime, alarmBedTime.minuteBedTime)
                val isWakeTime = Mapper.compareTime(alarmBedTime.hourWakeTime, alarmBedTime.minuteWakeTime)
                binding.txtTime.visibility = View.VISIBLE
                if (!isBedTime && !isWakeTime) {
                    binding.txtTime.text = Mapper.formatHourAndMinute(alarmBedTime.hourBedTime, alarmBedTime.minuteBedTime)
                } else {
                    if (!isBedTime) {
                        binding.txtTime.text = Mapper.formatHourAndMinute(alarmBedTime.hourWakeTime, alarmBedTime.minuteWakeTime)
                    } else {
                        binding.txtTime.text = Mapper.formatHourAndMinute(alarmBedTime.hourBedTime, alarmBedTime.minuteBedTime)
                    }
                }
                // Runs after the if/else above, so it overrides a wake time chosen there whenever
                // isWakeUp is false.
                if (!alarmBedTime.isWakeUp) {
                    binding.txtTime.text = Mapper.formatHourAndMinute(alarmBedTime.hourBedTime, alarmBedTime.minuteBedTime)
                }
                binding.ivSun.visibility = View.VISIBLE
                // days is stored as a string and is turned into a list before it is mapped to a
                // title.
                binding.txtContent.text = Mapper.mapperTitleDay(Mapper.convertStringToList(alarmBedTime.days), context)
                binding.txtTitle.text = getString(R.string.alarm)
            } else {
                binding.txtTime.visibility = View.GONE
                binding.ivSun.visibility = View.GONE
                binding.txtContent.text = getString(R.string.no_alarm)
                binding.txtTitle.text = getString(R.string.sleep_schedule)
            }

        }
    }

    /**
     * Without overlay permission the user gets the explanation dialog. The bedtime screen opens
     * only once the permission is held.
     */
    private fun checkPermission() {
        if (!Settings.canDrawOverlays(context)) {
            showDialogOverLay()
        } else {
            // Continue to create schedule
            startChangeBedTimeActivity()
        }
    }

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is being created, as registerForActivityResult requires.
     */
    private val requestPermissionOverplay =
        registerForActivityResult(e.d_2()) {
            // On return, the screen opens and the dialog closes only if the permission is now
            // granted. Otherwise nothing happens and the user stays here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    startChangeBedTimeActivity()
                    alertDialog?.dismiss()
                }
            }
        }

    private fun startChangeBedTimeActivity() {
        // The next screen opens only from onNextAction, after the inter_change interstitial flow
        // ends.
        InterManager.showInterAds(
            requireActivity(),
            "inter_change",
            object : InterCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    val intent = Intent(context, ChangeBedTimeActivity::class.java)
                    val bundle = Bundle()
                    // mAlarmBedTime is null here when no schedule exists yet.
                    bundle.putParcelable("ALARM", mAlarmBedTime)
                    intent.putExtras(bundle)
                    isReloadAd = true
                    navigationChangeBedTime.b(intent)
                }
            },
            true
        );
    }

    /**
     * The positive button opens the overlay settings page through requestPermissionOverplay and
     * then calls disableAppResumeWithActivity with the host activity's class. The dialog is kept
     * in alertDialog so that the result callback and onDestroyView can dismiss it.
     */
    private fun showDialogOverLay() {
        alertDialog = AlertDialog.Builder(context).setTitle(getString(R.string.alert_permission_overlay_title))
            .setMessage(getString(R.string.alert_permission_overlay_text))
            .setPositiveButton(R.string.go_to_setting_text) { _, _ ->
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity?.packageName)
                )
                isReloadAd = true
                requestPermissionOverplay.b(intent)
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(requireActivity().javaClass)
            }.setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    private val navigationChangeBedTime =
        registerForActivityResult(e.d_2()) {
            // Only a result whose b() equals 65 triggers a reload. Any other result leaves the
            // summary unchanged.
            if (it.b() == 65) {
                viewModel?.getAlarmBedTime(223)
            }
        }

    private fun data() {
        // Attaches the adapter and rebuilds the alarm chain. showChoose also calls this again
        // after a quick alarm is saved.
        binding.rvAlarm.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvAlarm.adapter = mAdapter
        alarmsSub.b()
        alarmsSub =
            prefs.listRowLayout.observe()
                .Q { uiStore.transitioningToNewAlarmDetails() }
                .Q { if (insert) store2.alarms() else n4.c_2.F<List<AlarmValue>>() }
                .N { alarms2 ->
                    insert = false
                    // sortedBy is stable, so the last sort decides the order and the earlier ones
                    // break ties: enabled alarms first, then by hour, then by minute. For example,
                    // enabled 7:30, enabled 6:45 and disabled 5:00 become 6:45, 7:30, 5:00.
                    val sorted = alarms2.sortedBy { it.minute }.sortedBy { it.hour }.sortedBy { !it.isEnabled }
                    ui(sorted)
                }
    }

    /**
     * Stays true until the first list arrives in data(). The quick sheet's Start button sets it
     * back to true before rebuilding.
     */
    var insert = true
    /**
     * Calendar.HOUR runs from 0 to 11, so 12 o'clock reads as 0. In 24-hour format a PM time gets
     * 12 added, so 2:05 PM gives hour 14. In 12-hour format the hour stays 0 to 11 and only the
     * AM/PM flag is stored in SetTimeActivity. hour2/minute2 restart from these values, which
     * discards earlier setTime steps.
     */
    private fun iniTime() {
        val calendar = Calendar.getInstance()
        hour = calendar.get(Calendar.HOUR)
        minute = calendar.get(Calendar.MINUTE)
        hour2 = hour
        minute2 = minute
        if (DateFormat.is24HourFormat(requireContext())) {
            if (Calendar.getInstance()[Calendar.AM_PM] == 0) {
                SetTimeActivity.setAmOrPm("AM")
                Log.e("XXXXXX", "24h: AM")
            } else {
                SetTimeActivity.setAmOrPm("PM")
                if (hour < 12) {
                    hour += 12
                    hour2 = hour
                }
                Log.e("XXXXXX", "24h: PM")
            }
        } else {
            if (Calendar.getInstance()[Calendar.AM_PM] == 0) {
                SetTimeActivity.setAmOrPm("AM")
                Log.e("XXXXXX", "12h: AM")
            } else {
                SetTimeActivity.setAmOrPm("PM")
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
     * Seeds the time with iniTime before the sheet is built. Each quick button adds its minutes
     * through setTime, and reset reloads the current time. Start saves with the checkbox as the
     * vibrate flag, closes the sheet and reruns data() with insert set to true.
     */
    fun showChoose() {
        iniTime()
        LogEventManager.logEvent(context, "add_quick_alarm_view")
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        val bottomQuickBinding = BottomQuickBinding.inflate(
            layoutInflater
        )
        // Rebinding the bar replaces fragmentScope, so the chains from an earlier opening of the
        // sheet are not reused.
        bindAudioManagerVolume(bottomQuickBinding.seekbarDialogSeekbarMasterVolume)
        if (minute >= 10) {
            bottomQuickBinding.tvTime.text = "$hour2:$minute2"
        } else {
            bottomQuickBinding.tvTime.text = "$hour2:0$minute2"
        }
        bottomQuickBinding.tvReset.setOnClickListener {
            iniTime()
            // Pads the hour and the minute to two digits, so 7 and 5 show as 07:05.
            if (hour2 >= 10) {
                if (minute2 >= 10) {
                    bottomQuickBinding.tvTime.text = "$hour2:$minute2"
                } else {
                    bottomQuickBinding.tvTime.text = "$hour2:0$minute2"
                }
            } else {
                if (minute2 >= 10) {
                    bottomQuickBinding.tvTime.text = "0$hour2:$minute2"
                } else {
                    bottomQuickBinding.tvTime.text = "0$hour2:0$minute2"
                }
            }
            LogEventManager.logEvent(context, "quick_reset_click")
        }
        bottomQuickBinding.tv1.setOnClickListener { view ->
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "1m")
            setTime(1, bottomQuickBinding.tvTime)
        }
        bottomQuickBinding.tv5.setOnClickListener { view ->
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "5m")
            setTime(5, bottomQuickBinding.tvTime)
        }
        bottomQuickBinding.tv10.setOnClickListener { view ->
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "10m")
            setTime(10, bottomQuickBinding.tvTime)
        }
        bottomQuickBinding.tv15.setOnClickListener { view ->
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "15m")
            setTime(15, bottomQuickBinding.tvTime)
        }
        bottomQuickBinding.tv30.setOnClickListener { view ->
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "30m")
            setTime(30, bottomQuickBinding.tvTime)
        }
        bottomQuickBinding.tv60.setOnClickListener { view ->
            LogEventManager.logEvent(context, "quick_time_selected", "time_type", "60m")
            setTime(60, bottomQuickBinding.tvTime)
        }
        bottomQuickBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                LogEventManager.logEvent(context, "quick_vibrate_on")
            }
        }
        bottomQuickBinding.tvStart.setOnClickListener { view ->
            save((bottomQuickBinding.checkBox).isChecked)
            bottomSheetDialog.dismiss()
            insert = true
            data()
            LogEventManager.logEvent(context, "quick_countinue_click")
        }
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(bottomQuickBinding.root)
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog -> })
        bottomSheetDialog.show()
    }

    /**
     * Adds i minutes and carries into the hour once. With the 1 to 60 minutes the buttons pass and
     * minute2 below 60, one subtraction of 60 is enough: 9:50 plus 15 gives 65, which becomes
     * 10:05. In 24-hour format hour 24 wraps to 0. In 12-hour format hour 12 wraps to 0 and the
     * stored AM/PM flag flips, so 11:45 AM plus 15 shows 00:00 with PM.
     */
    private fun setTime(i: Int, view: TextView) {
        minute2 += i
        if (minute2 == 60) {
            hour2++
            minute2 = 0
            if ((DateFormat.is24HourFormat(requireContext()))) {
                if (hour2 == 24) {
                    hour2 = 0
                }
            } else {
                if (hour2 == 12) {
                    hour2 = 0
                    SetTimeActivity.setAmOrPm(if (SetTimeActivity.isAmOrPm() == "PM") "AM" else "PM")
                }
            }
        } else if (minute2 > 60) {
            hour2++
            minute2 -= 60
            if ((DateFormat.is24HourFormat(requireContext()))) {
                if (hour2 == 24) {
                    hour2 = 0
                }
            } else {
                if (hour2 == 12) {
                    hour2 = 0
                    SetTimeActivity.setAmOrPm(if (SetTimeActivity.isAmOrPm() == "PM") "AM" else "PM")
                }
            }
        }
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

    /**
     * Opens the full create screen after the inter_add interstitial flow and finishes the host
     * activity, so that screen is not left behind it.
     */
    fun start() {
        InterManager.showInterAds(
            requireActivity(),
            "inter_add",
            object : InterCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    startActivity(Intent(requireContext(), CreateActivity::class.java))
                    requireActivity().finish()
                }
            },
            true
        );
    }

    /**
     * Runs function on the edited alarm held by store.editing(), through the modify extension, by
     * mapping its value.
     */
    private fun modify(reason: String, function: (AlarmValue) -> AlarmValue) {
        store.editing().modify { copy(value = value.map { function(it) }) }
    }

    /**
     * Calls uiStore.createNewAlarm before the modify steps, each of which rewrites one part of
     * store.editing()'s value. The last step passes the first value from editor to
     * alarms.getAlarm(alarmId)?.edit, which does nothing when no alarm has that id.
     */
    fun save(vibrate: Boolean) {
        uiStore.createNewAlarm()
        fabSync?.let {
            a6.h_2.g(it.g(Unit))
        }
        LogEventManager.logEvent(context, "add_quick_success")
        // In 12-hour format hour2 is 0 to 11, so a PM flag adds 12 before storing. For example, 3
        // PM becomes 15.
        if (!DateFormat.is24HourFormat(context)) {
            if (SetTimeActivity.isAmOrPm() != null && SetTimeActivity.isAmOrPm() == "PM") {
                if (hour2 < 12) {
                    hour2 += 12
                }
            }
        }

        modify("Repeat dialog") { editedAlarm: AlarmValue ->
            editedAlarm.copy(daysOfWeek = DaysOfWeek(0))
        }

        // hour2 is already in the 0 to 23 range by this point.
        modify("Picker") { editedAlarm: AlarmValue ->
            editedAlarm.copy(
                isEnabled = true,
                hour = hour2,
                minute = minute2
            )
        }

        modify("Label") { editedAlarm: AlarmValue ->
            editedAlarm.copy(isEnabled = true, label = getString(R.string.app_name))
        }

        modify("Save Style Off") { editedAlarm: AlarmValue ->
            editedAlarm.copy(offStyle = 0)
        }

        modify("Is-vibrate") { editedAlarm: AlarmValue ->
            editedAlarm.copy(isVibrate = vibrate)
        }

        modify("Pre-alarm") { editedAlarm: AlarmValue ->
            editedAlarm.copy(isPrealarm = false)
        }

        modify("Type") { editedAlarm: AlarmValue ->
            editedAlarm.copy(type = "0")
        }

        modify("Delete on Dismiss") { editedAlarm: AlarmValue ->
            editedAlarm.copy(isDeleteAfterDismiss = false)
        }

        modify("Ringtone picker") { editedAlarm: AlarmValue ->
            editedAlarm.copy(alarmtone = Alarmtone.fromString(""))
        }

        // Read lazily, so a0() is evaluated only when the takeFirst callback reads alarmId, and
        // the !! throws at that moment if a0() gives null.
        val alarmId: Int by lazy { store.editing().a0()!!.id }

        editor.takeFirst { value ->
            alarms.getAlarm(alarmId)?.edit { value }
        }
    }


    /**
     * Built once from store.editing() with a predicate on value.isPresent() and a mapping to
     * value.get(), so consumers receive an AlarmValue rather than its wrapper.
     */
    private val editor: n4.c_2<AlarmValue> by lazy {
        store.editing().x { it.value.isPresent() }.E { it.value.get() }

    }

    /**
     * Calls S(1) on the source, runs function inside N, and puts the resulting c_2 into
     * disposables through addTo, so the disposables.b() call in onDestroyView reaches it.
     */
    private fun <T> n4.c_2<T>.takeFirst(function: (T) -> Unit) {
        val disposable: c_2 = S(1).N { function(it) }
        addTo(disposable, disposables)
    }

    /**
     * Same pattern as takeFirst, but it starts from editor.r().
     */
    private fun observeEditor(function: (AlarmValue) -> Unit) {
        val disposable: c_2 = editor.r().N { function(it) }
        addTo(disposable, disposables)
    }


    /**
     * Custom dialog at 80% of the screen width: on a 1080 px screen it is 864 px wide, with its
     * height wrapping the content. OK deletes through alarms.getAlarm(value.id), which skips the
     * delete when that returns null, and then closes the dialog.
     */
    private fun openDeleteDialog(value: AlarmValue) {
        val binding = DialogDeleteAlarmBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // The transparent window background lets the layout's own background shape show instead of
        // the default frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(width, height)
        binding.tvOk.setOnClickListener {
            alarms.getAlarm(value.id)?.delete()

            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    private fun setAdapter(): RvAlarmAdapter {
        // A tap passes the alarm through EditActivity.setAlarmValue before the launch and finishes
        // the host. The switch edits isEnabled through the alarms manager, and delete asks for
        // confirmation first.
        return RvAlarmAdapter(requireActivity(), object : RvAlarmAdapter.ClickListener {
            override fun onClick(alarmValue: AlarmValue) {
                SystemUtil.setLocale(requireContext())
                //call intent
                if (ConstantNetWork.isNetworkAvailable(requireContext())) {
                    try {
                        val intent = Intent(requireActivity(), EditActivity::class.java)
                        EditActivity.setAlarmValue(alarmValue)
                        context?.startActivity(intent)
                        activity?.finish()
                    } catch (e: Exception) {
                    }
                } else {
                    val intent = Intent(requireActivity(), EditActivity::class.java)
                    EditActivity.setAlarmValue(alarmValue)
                    activity?.startActivity(intent)
                    activity?.finish()
                }
            }

            override fun onAlarmSelector(alarmValue: AlarmValue, enabled: Boolean) {
                alarms.getAlarm(alarmValue.id)?.edit { copy(isEnabled = enabled) }
            }


            override fun onDelete(alarmValue: AlarmValue) {
                LogEventManager.logEvent(context, "alarm_delete_click")
                openDeleteDialog(alarmValue)
            }

        })
    }

    /**
     * Emits every progress value through the returned subject, including changes the user did not
     * make, because fromUser is not checked. setOnSeekBarChangeListener replaces any listener set
     * on the bar earlier.
     */
    private fun attachProgressChangedListener(bar: SeekBar): n4.c_2<Int> {
        val subject = g5.b_2.Z<Int>()
        val changeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                subject.onNext(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        bar.setOnSeekBarChangeListener(changeListener)
        return subject
    }

    /**
     * progress is set from the current alarm volume before the listener is attached, so the
     * initial value is not emitted and does not play the sample. Each emitted value calls
     * stopPrealarmSample, sets the alarm stream volume with flags 0 so no system volume UI
     * appears, and starts the preview if it is not already playing.
     */
    private fun bindAudioManagerVolume(bar: SeekBar) {
        fragmentScope.b()
        fragmentScope = b_2()
        bar.progress = am.getStreamVolume(AudioManager.STREAM_ALARM)
        bar.max = am.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        attachProgressChangedListener(bar)
            .let {
                it.subscribeIn(fragmentScope) {
                    stopPrealarmSample()
                    am.setStreamVolume(AudioManager.STREAM_ALARM, it, 0)
                    ringtone?.let {
                        if (!it.isPlaying) it.play()
                    }
                }


                // This second chain is built with o(3, TimeUnit.SECONDS, ...) and calls
                // stopMasterSample.
                it.o(3, TimeUnit.SECONDS, p4.a_2.a())
                    .subscribeIn(fragmentScope) { _ ->
                        stopMasterSample()
                    }

            }

    }

    /**
     * Stops the preview that the volume bar started.
     */
    private fun stopMasterSample() {
        ringtone?.stop()
    }

    private fun stopPrealarmSample() {
        // Runs before every volume change from the bar.
        realmSampleDisposable.b()
    }
}
