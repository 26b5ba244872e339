/*
 * Edits one existing alarm. The screen is filled from the AlarmValue placed in the companion
 * before launch, and the user can change the time, repeat days, label, ringtone, vibrate,
 * pre-alarm and the mission used to turn the alarm off, then save or delete it. The time comes
 * from scrolling wheels (24-hour, or 12-hour with AM/PM, following the system setting), the days
 * from a multi-choice dialog that edits a bit set, and the tone from the system ringtone picker.
 * Choices stay in activity fields until save, when updateAlarm deletes the old alarm, has the
 * injected UiStore create a new one, applies each field through modify and writes the first
 * resulting value into the alarm found by alarmId. Back, delete and save all end by clearing the
 * task and opening one of two main screens, chosen by a remote flag.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalLogger
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityEditBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogDeleteAlarmBinding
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
import com.amazic.ads.util.manager.banner.BannerManager
import com.bumptech.glide.Glide
import com.kevin.wheel.WheelView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.text.Regex
import kotlinx.coroutines.channels.Channel
import org.koin.dsl.module

class EditActivity : BaseActivity() {
    /**
     * Repeat-day bit set edited by the repeat dialog. It is seeded from the input alarm's coded
     * days in onCreate and becomes dayOfWeek when that dialog's OK is pressed.
     */
    private var mutableDays = 0
    private var alertDialog: AlertDialog? = null
    /**
     * Tone written into the alarm on save. It starts as the input alarm's own tone and is replaced
     * by each picker result.
     */
    lateinit var alarmtone2: Alarmtone
    /**
     * Raw URI string of the last picked ringtone; only a non-null pick writes it.
     */
    private var alarmtone: String = ""

    /**
     * check and count steer permissionsResult: count grows with each repeated request, and the
     * settings dialog is shown only once check is true and count has reached 2.
     */
    var check = false
    var count = 0
    var count2 = 0
    var check2 = false
    /**
     * Days used by save and preview; rebuilt from mutableDays when the repeat dialog's OK is
     * pressed.
     */
    private var dayOfWeek: DaysOfWeek = DaysOfWeek(0)
    private val calendars: Calendar = Calendar.getInstance()
    /**
     * Set false just before the ringtone picker opens and back to true in onResume.
     */
    private var isOpenResume = true
    /**
     * Resource id of the confirmed mission (Default, Shake or Math). updateAlarm and the preview
     * turn it into the English tag that is stored with the alarm.
     */
    private var saveStyleOffOk =  R.string.Default
    private lateinit var binding: ActivityEditBinding
    /**
     * Looks up, deletes and creates the stored alarms used by save and delete.
     */
    private val alarms: IAlarmsManager by globalInject()
    private val logger by globalLogger("AlarmDetailsFragment")
    /**
     * Collects the Rx subscriptions made by observeEditor and takeFirst.
     */
    private val disposables = CompositeDisposable()
    /**
     * store and uiStore are both injected as UiStore; store feeds the editing values and alarmId,
     * while uiStore starts the new alarm in updateAlarm.
     */
    private val store: UiStore by globalInject()
    companion object{
        // Alarm to edit. It must be assigned before this activity starts, since onCreate reads it
        // and reading a lateinit before assignment throws.
        lateinit var alarmValue: AlarmValue
        // When set, it receives one Unit from updateAlarm on each save; trySend does not suspend.
        var fabSync :Channel<Unit>?=null
        // Points at this screen's status label while the activity lives, so code outside the
        // instance can reach it; onDestroy clears it.
        var status : TextView?=null
        // Mission picked in the mission dialog but not yet confirmed. It sits in the companion, so
        // it outlives one instance; saveStyleOffOk holds the confirmed choice.
        var saveStyleOff:Int = R.string.Default
        // Math setting stored with the alarm as a string. It is reset to 0 whenever the confirmed
        // mission is Default and is otherwise used as it stands.
        var saveMath = 0
        // Koin module that provides a single UiStore, built over a fresh EditedAlarm and the
        // injected IAlarmsManager.
        val uiStoreModule = module {
            single<UiStore> { createStore(EditedAlarm(), get()) }
        }

        // Builds a UiStore whose editing() hands out one BehaviorSubject seeded with edited.
        // modify therefore writes straight into it, and each new subscriber first gets its latest
        // value. createNewAlarm only forwards to the alarms manager.
        private fun createStore(edited: EditedAlarm, alarms: IAlarmsManager): UiStore {
            class UiStoreIR : UiStore {
                private val editing = BehaviorSubject.createDefault(edited)

                override fun editing() = editing

                override fun createNewAlarm() {
                    alarms.createNewAlarm()
                }
            }
            return UiStoreIR()
        }
    }
    /**
     * Builds, but does not show, the dialog that sends the user to this app's page in system
     * settings; permissionsResult shows it after repeated refusals.
     */
    private fun dialogPermission() {
        alertDialog = AlertDialog.Builder(this,R.style.AlertDialogCustom)
            .create()
        alertDialog?.setTitle(getString(R.string.Grant_Permission))
        alertDialog?.setMessage(getString(R.string.Please_grant_all_permissions))
        alertDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.Go_to_setting)
        ) { _, _ ->
            AppOpenManager.getInstance().disableAppResumeWithActivity(EditActivity::class.java)
            alertDialog?.dismiss()
            // The package URI makes the settings screen open on this app's own details page.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", applicationContext.packageName, null)
            )
            bannerManager?.setReloadAds()
            startActivity(intent)
        }
    }
    var bannerManager: BannerManager? = null
    /**
     * Without a network the banner container is hidden and bannerManager stays null, so every
     * bannerManager?. call in this class then does nothing.
     */
    private fun loadAdsBanner() {
        if (ConstantNetWork.isNetworkAvailable(this)) {
            bannerManager = adsManager.loadBanner(this, this, binding.linBanner)
        } else {
            binding.banner.isVisible = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the navigation bar in sticky immersive mode; onWindowFocusChanged later applies
        // the fuller flag set.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        SystemUtil.setLocale(baseContext)
        adsManager.loadInter(this)
        LogEventManager.logEvent(this ,"edit_view")
        // The binding must be inflated and set as content before any listener or view access
        // below.
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Publishes this instance's status label; onDestroy clears it only if it still points
        // here.
        status= binding.status
        loadAdsBanner()


        // On API 23 and above the settings dialog is prepared in advance, so permissionsResult can
        // show it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialogPermission()
        }
        // Back arrow: the remote flag picks which main screen opens. NEW_TASK with CLEAR_TASK
        // empties the task first, so that screen becomes its only activity and back cannot return
        // here.
        binding.imgBack.setOnClickListener {
            if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")){
                val intent = Intent(this,Main2Activity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }else{
                val intent = Intent(this,MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
        binding.tvTitle.isSelected= true;
        setLanguage()
        // Seeds the editable state from the input alarm: the tone, the day bits in both
        // mutableDays and coded, and the DaysOfWeek object itself.
        alarmtone2 =  alarmValue.alarmtone
        mutableDays = alarmValue.daysOfWeek.coded
        dayOfWeek =alarmValue.daysOfWeek;
        coded = alarmValue.daysOfWeek.coded
        // Builds the time wheels from the same input alarm; this needs the binding set above.
        view(alarmValue)
        binding.edLabel.setOnClickListener{
            binding.ivCloseText.visibility = View.VISIBLE
        }
        // The clear button resets the label to the default alarm name rather than emptying it.
        binding.ivCloseText.setOnClickListener{
            binding.edLabel.setText(getString(R.string.alarm_clock))
        }
        if (alarmValue.label.isNotEmpty()){
            binding.edLabel.setText(alarmValue.label)
            // Moves the cursor to the end of the restored label.
            binding.edLabel.text?.length?.let { binding.edLabel.setSelection(it) }
        }
        // A view keeps only one click listener, so this one replaces the listener set above; a tap
        // now both shows the clear button and logs the event.
        binding.edLabel.setOnClickListener{
            binding.ivCloseText.visibility = View.VISIBLE
            LogEventManager.logEvent(this ,"alarm_label")
        }
        when {
            // matches needs the whole string to fit the pattern, so only an exact Default or Shake
            // is recognized. Any other stored value, an empty one included, is shown and kept as
            // Math. Both the pending and the confirmed mission ids start from this value.
            alarmValue.styleOff.matches(Regex("Default")) -> {
                binding.status.text = this.resources.getString(R.string.Default)
                saveStyleOff = R.string.Default
                saveStyleOffOk = R.string.Default
            }
            alarmValue.styleOff.matches(Regex("Shake")) -> {
                binding.status.text = this.resources.getString(R.string.Shake)
                saveStyleOff = R.string.Shake
                saveStyleOffOk = R.string.Shake
            }
            else -> {
                binding.status.text = this.resources.getString(R.string.Math)
                saveStyleOff = R.string.Math
                saveStyleOffOk = R.string.Math
            }
        }
        // Preview: builds a throwaway AlarmValue from the screen's current choices, hands it to
        // ViewFullScreenActivity through that class's companion field, then starts that screen.
        // Nothing is saved.
        binding.imgView.setOnClickListener{
            LogEventManager.logEvent(this ,"alarm_preview_view")
            if (getString(saveStyleOffOk).matches(Regex(getString(R.string.Default)))){
                saveMath= 0
            }
            // Compares the translated texts of the confirmed id and of each mission to get back
            // the English tag that is stored; anything other than Default or Shake becomes Math.
            val styleOffSave= when {
                getString(saveStyleOffOk).matches(Regex(getString(R.string.Default))) -> "Default"
                getString(saveStyleOffOk).matches(Regex(getString(R.string.Shake))) -> "Shake"
                else -> "Math"
            }
            // hour and minute go in as they are held, without the AM/PM conversion that
            // updateAlarm applies.
            val valueViewPreview = AlarmValue(
                Calendar.getInstance(),
                "NormalSetState",
                0,
                true,
                hour,
                minute,
                binding.detailsPrealarmCheckbox.isChecked,
                alarmtone2,
                binding.detailsVibrateSwitch.isChecked,
                binding.edLabel.text.toString().trim(),
                dayOfWeek,
                styleOff = styleOffSave,
                mathOff = saveMath.toString()
            )
            //save valueViewPreview
            ViewFullScreenActivity.alarmValue = valueViewPreview
            bannerManager?.setReloadAds()
            startActivity(Intent(this@EditActivity, ViewFullScreenActivity::class.java))
        }
        when {
            // A whole-string match against a single English weekday name maps it to the translated
            // full name and ticks that day. Anything else falls through to the token parsing below.
            alarmValue.daysOfWeek.toString(this , isShort = true).matches(Regex("Monday")) -> {
                binding.tvRepeat.text = getString(R.string.Monday)
                booleanArray[0] = true
            }
            alarmValue.daysOfWeek.toString(this , isShort = true).matches(Regex("Tuesday")) -> {
                binding.tvRepeat.text = getString(R.string.Tuesday)
                booleanArray[1] = true
            }
            alarmValue.daysOfWeek.toString(this , isShort = true).matches(Regex("Wednesday")) -> {
                binding.tvRepeat.text = getString(R.string.Wednesday)
                booleanArray[2] = true
            }
            alarmValue.daysOfWeek.toString(this , isShort = true).matches(Regex("Thursday")) -> {
                binding.tvRepeat.text = getString(R.string.Thursday)
                booleanArray[3] = true
            }
            alarmValue.daysOfWeek.toString(this , isShort = true).matches(Regex("Friday")) -> {
                binding.tvRepeat.text = getString(R.string.Friday)
                booleanArray[4] = true
            }
            alarmValue.daysOfWeek.toString(this , isShort = true).matches(Regex("Saturday")) -> {
                binding.tvRepeat.text = getString(R.string.Saturday)
                booleanArray[5] = true
            }
            alarmValue.daysOfWeek.toString(this , isShort = true).matches(Regex("Sunday")) -> {
                binding.tvRepeat.text = getString(R.string.Sunday)
                booleanArray[6] = true
            }
            else -> {
                // Token path: the short day text is split on spaces, and each token that exactly
                // matches a three-letter English name adds its translated full name and ticks its
                // day. For a text such as "Mon Wed", "Mon" is not last, so it adds Monday plus a
                // space; "Wed" is last, so it adds Wednesday with no space. The result is "Monday
                // Wednesday", with entries 0 and 2 ticked. Tokens that match no name add nothing.
                val data : String = alarmValue.daysOfWeek.toString(this , isShort = true)
                var textCheck = ""
                val dataArray = data.split(" ")
                // A single token is shown unchanged and ticks no day.
                if (dataArray.size == 1) {
                    textCheck += dataArray[0]
                } else {
                    for (i in dataArray.indices) {
                        if (i == dataArray.size - 1) {
                            when {
                                dataArray[i].matches(Regex("Mon")) -> {
                                    textCheck += getString(R.string.Monday)
                                    booleanArray[0] = true
                                }
                                dataArray[i].matches(Regex("Tue")) -> {
                                    textCheck += getString(R.string.Tuesday)
                                    booleanArray[1] = true
                                }
                                dataArray[i].matches(Regex("Wed")) -> {
                                    textCheck += getString(R.string.Wednesday)
                                    booleanArray[2] = true
                                }
                                dataArray[i].matches(Regex("Thu")) -> {
                                    textCheck += getString(R.string.Thursday)
                                    booleanArray[3] = true
                                }
                                dataArray[i].matches(Regex("Fri")) -> {
                                    textCheck += getString(R.string.Friday)
                                    booleanArray[4] = true
                                }
                                dataArray[i].matches(Regex("Sat")) -> {
                                    textCheck += getString(R.string.Saturday)
                                    booleanArray[5] = true
                                }
                                dataArray[i].matches(Regex("Sun")) -> {
                                    textCheck += getString(R.string.Sunday)
                                    booleanArray[6] = true
                                }
                            }
                        } else {
                            when {
                                dataArray[i].matches(Regex("Mon")) -> {
                                    textCheck += getString(R.string.Monday) + " "
                                    booleanArray[0] = true
                                }
                                dataArray[i].matches(Regex("Tue")) -> {
                                    textCheck += getString(R.string.Tuesday) + " "
                                    booleanArray[1] = true
                                }
                                dataArray[i].matches(Regex("Wed")) -> {
                                    textCheck += getString(R.string.Wednesday) + " "
                                    booleanArray[2] = true
                                }
                                dataArray[i].matches(Regex("Thu")) -> {
                                    textCheck += getString(R.string.Thursday) + " "
                                    booleanArray[3] = true
                                }
                                dataArray[i].matches(Regex("Fri")) -> {
                                    textCheck += getString(R.string.Friday) + " "
                                    booleanArray[4] = true

                                }
                                dataArray[i].matches(Regex("Sat")) -> {
                                    textCheck += getString(R.string.Saturday) + " "
                                    booleanArray[5] = true
                                }
                                dataArray[i].matches(Regex("Sun")) -> {
                                    textCheck += getString(R.string.Sunday) + " "
                                    booleanArray[6] = true
                                }
                            }
                        }
                    }
                }
                binding.tvRepeat.text = textCheck
                // When the text equals the every-day string, ignoring case, that text is shown
                // instead and all seven days are ticked.
                if (dayOfWeek.toString(this , isShort = true).equals(getText(R.string.every_day).toString(), ignoreCase = true)) {
                    binding.tvRepeat.text = dayOfWeek.toString(
                        this,
                        isShort = true
                    )
                    booleanArray[0] = true
                    booleanArray[1] = true
                    booleanArray[2] = true
                    booleanArray[3] = true
                    booleanArray[4] = true
                    booleanArray[5] = true
                    booleanArray[6] = true
                }
            }
        }
        // As an expression this when must be exhaustive, so the three branches cover every
        // Alarmtone kind. Default shows the title of the system's default alarm sound, and Sound
        // shows the title of its stored URI.
        val ringTone = when (val currentAlarmtone = alarmValue.alarmtone) {
            is Alarmtone.Silent -> getText(R.string.silent_alarm_summary)
            is Alarmtone.Default -> {
                val uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                RingtoneManager.getRingtone(this, uri).getTitle(this)
            }
            is Alarmtone.Sound -> RingtoneManager.getRingtone(this, Uri.parse((alarmValue.alarmtone as Alarmtone.Sound).uriString)).getTitle(this)
        }
        binding.tvRingTone.text = ringTone
        binding.detailsPrealarmCheckbox.isChecked = alarmValue.isPrealarm
        binding.detailsVibrateSwitch.isChecked = alarmValue.isVibrate
        // Seeds hour and minute with the input alarm's stored values; the wheel listeners replace
        // them when the user scrolls. In 12-hour mode updateAlarm converts them using isAmOrPm.
        hour = alarmValue.hour
        minute = alarmValue.minutes
        // Registered in onCreate because a result launcher has to be registered before the
        // activity is started. Only an OK result that carries data reaches
        // handlerRingtonePickerResult; a cancel leaves the tone unchanged.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            bannerManager?.reloadAdNow()
            if (result.resultCode == RESULT_OK) {
                val pickerIntent = result.data
                if (pickerIntent != null) {
                    handlerRingtonePickerResult(pickerIntent)
                }

            }
        }
        // With checkPer true, the system ringtone picker opens, offering Default and Silent
        // entries and using the default alarm URI as the default. Otherwise count rises and
        // requestGallery is called.
        binding.btnRingtone.setOnClickListener{
            LogEventManager.logEvent(this ,"alarm_ringtone_selected")
            if (checkPer) {
                isOpenResume = false
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(EditActivity::class.java)
                // From API 33 the picker opens without EXTRA_RINGTONE_TYPE; older versions ask for
                // alarm sounds explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    try {
                        intent.putExtra(
                            RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        )
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                        launcher.launch(intent)
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(this , getString(R.string.details_no_ringtone_picker), Toast.LENGTH_LONG).show()
                    }
                } else {
                    try {
                        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                        intent.putExtra(
                            RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        )
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
                        launcher.launch(intent)
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(this, getString(R.string.details_no_ringtone_picker), Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                count++
                requestGallery()
            }
        }
        // The keyboard is hidden first so that it does not cover the repeat dialog.
        binding.btnRepeat.setOnClickListener{
            hideKeyboard(binding.edLabel)
            openDialogRepeat()
            LogEventManager.logEvent(this ,"alarm_repeat_selected")
        }
        binding.tvDelete.setOnClickListener{
            openDeleteDialog(alarmValue)
            LogEventManager.logEvent(this ,"edit_delete_click")
        }
        // Save runs only while checkPer is true. The save and the return to the main screen run in
        // the callback passed to showInter, which also gets the remote config value for the save
        // placement.
        binding.tvSave.setOnClickListener {
            LogEventManager.logEvent(this ,"edit_save_click")
            if (checkPer) {
                adsManager.showInter( SharePrefRemote.get_config( this, SharePrefRemote.inter_save),  this) {
                    updateAlarm(alarmValue)
                    navigationActivity()
                }

            } else {
                count++
                requestGallery()
            }
        }
        // Mission dialog. It cannot be cancelled, so OK is the only way to close it. It opens
        // showing the pending choice held in saveStyleOff. Taps only move that pending choice and
        // swap the icons, and OK confirms it.
        binding.btnMission.setOnClickListener{
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_turn_off_alarm)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnOk = dialog.findViewById<View>(R.id.btn_ok) as TextView
            val btnDefault = dialog.findViewById<View>(R.id.img_default) as ImageView
            val btnShake = dialog.findViewById<View>(R.id.img_shake) as ImageView
            val btnMath = dialog.findViewById<View>(R.id.img_math) as ImageView
            // Each of these three whens checks one mission; a match sets the icons and logs the
            // mission shown as the dialog opens.
            when{
                getString(saveStyleOff).matches(Regex(getString(R.string.Default))) ->{
                    Glide.with(this).load(R.drawable.ic_select_alarm).into(btnDefault)
                    Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
                    Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
                    LogEventManager.logEvent(this, "alarm_mission_selected", "mission_type", "Default")

                }
            }
            when{
                getString(saveStyleOff).matches(Regex(getString(R.string.Shake))) ->              {
                    Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
                    Glide.with(this).load(R.drawable.ic_select_alarm).into(btnShake)
                    Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
                    LogEventManager.logEvent(this, "alarm_mission_selected", "mission_type", "Shake")

                }
            }
            when{
                getString(saveStyleOff).matches(Regex(getString(R.string.Math))) ->              {
                    Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
                    Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
                    Glide.with(this).load(R.drawable.ic_select_alarm).into(btnMath)
                    LogEventManager.logEvent(this, "alarm_mission_selected", "mission_type", "Math")

                }
            }
            btnDefault.setOnClickListener{
                Glide.with(this).load(R.drawable.ic_select_alarm).into(btnDefault)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
                saveStyleOff = R.string.Default
            }
            btnShake.setOnClickListener{
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
                Glide.with(this).load(R.drawable.ic_select_alarm).into(btnShake)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
                saveStyleOff = R.string.Shake
            }
            btnMath.setOnClickListener{
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
                Glide.with(this).load(R.drawable.ic_select_alarm).into(btnMath)
                saveStyleOff = R.string.Math
            }
            // OK copies the pending choice into saveStyleOffOk. Math and Shake open their own
            // set-up screens with an "edit" extra; only Default writes the status label here.
            btnOk.setOnClickListener{
                bannerManager?.setReloadAds()
                saveStyleOffOk= saveStyleOff
                if (getString(saveStyleOff).matches(Regex(getString(R.string.Math)))) {
                    val intent = Intent(this, MathScreenActivity::class.java)
                    intent.putExtra("checkScreen","edit")
                    startActivity(intent)
                }
                if (getString(saveStyleOff).matches(Regex(getString(R.string.Default)))) {
                    binding.status.text = getString(R.string.Default)
                }
                if (getString(saveStyleOff).matches(Regex(getString(R.string.Shake)))) {
                    val intent = Intent(this, AlarmShakeScreenActivity::class.java)
                    intent.putExtra("checkShake","edit")
                    startActivity(intent)
                }
                dialog.dismiss()
            }
            dialog.show()
        }
        loadAdsBanner()
    }
    /**
     * Identity check: the static status is cleared only if it still refers to this instance's
     * label, so a newer instance's label stays published.
     */
    override fun onDestroy() {
        if (status === binding.status) {
            status = null
        }
        super.onDestroy()
    }
    /**
     * The keyboard is hidden each time the screen comes back, for example from the picker or a
     * mission screen.
     */
    override fun onResume() {
        super.onResume()
        hideKeyboard(binding.edLabel)
        if (!isOpenResume) {
            isOpenResume = true
        }
    }
    /**
     * Applies the full immersive flags to the window's decor view; a null window is ignored.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    /**
     * Reapplied each time the window regains focus, such as after a dialog closes, so the system
     * bars stay hidden.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private val uiStore: UiStore by globalInject()
    /**
     * Read lazily: the first read happens inside updateAlarm's takeFirst, after createNewAlarm and
     * the modify calls, so it takes the id of the editing entry at that moment and keeps it. The
     * !! throws if the subject has no value; the subject built in createStore always starts with
     * one.
     */
    private val alarmId by lazy {
        (store.editing().value!!).id
    }
    /**
     * 12-hour wheels: hours 01 to 12 plus an AM/PM wheel. A stored hour below 12 selects AM, and
     * PM hours drop by 12 before positioning. Position (hourSave + 11) % 12 maps 0 to 11 ("12")
     * and 1 to 0 ("01"). So 0 shows 12 AM, 12 shows 12 PM and 13 shows 01 PM.
     */
    private fun is12h(alarmValue: AlarmValue ){
        binding.root2.visibility = View.VISIBLE
        binding.relativeLayout.visibility = View.INVISIBLE
        var hourSave = alarmValue.hour
        val listData2 = ArrayList<String>()
        listData2.add("AM")
        listData2.add("PM")
        binding.secondWheelView2.setDataItems(listData2)
        // AM/PM follows the alarm's own hour
        if (alarmValue.hour < 12){
            isAmOrPm = "AM"
            binding.secondWheelView2.setSelectedItemPosition(0)
        }else{
            isAmOrPm = "PM"
            hourSave = alarmValue.hour -12
            binding.secondWheelView2.setSelectedItemPosition(1)
        }
        val listData = ArrayList<String>()
        for (i in 1..12) {
            if (i < 10) listData.add("0$i") else listData.add(i.toString())
        }
        binding.hourWheelView2.setDataItems(listData)
        binding.hourWheelView2.setSelectedItemPosition((hourSave + 11) % 12)
        val listData3 = ArrayList<String>()
        for (i in 0..59) {
            if (i < 10) listData3.add("0$i") else listData3.add(i.toString())
        }
        binding.minuteWheelView2.setDataItems(listData3)
        // The minute list runs from 00 to 59, so each minute is also its own position.
        binding.minuteWheelView2.setSelectedItemPosition(alarmValue.minutes)
        // The listeners parse the zero-padded text, so "07" becomes 7; hour then holds a value
        // from 1 to 12 until updateAlarm converts it.
        binding.hourWheelView2.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                hour = Integer.parseInt(data.toString())
            }
        })
        binding.minuteWheelView2.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                minute = Integer.parseInt(data.toString())
            }
        })
        binding.secondWheelView2.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                isAmOrPm = data as String
            }
        })
    }
    /**
     * 24-hour wheels: the lists run 00 to 23 and 00 to 59, so the stored hour and minute are also
     * the item positions. The 12-hour layout is hidden.
     */
    private fun is24h(alarmValue: AlarmValue){
        binding.root2.visibility = View.INVISIBLE
        binding.relativeLayout.visibility = View.VISIBLE
        val listData = ArrayList<String>()
        for (i in 0..23) {
            if (i < 10) listData.add("0$i") else listData.add(i.toString())
        }
        binding.hourWheelView.setDataItems(listData)
        binding.hourWheelView.setSelectedItemPosition(alarmValue.hour)
        val listData2 = ArrayList<String>()
        for (i in 0..59) {
            if (i < 10) listData2.add("0$i") else listData2.add(i.toString())
        }
        binding.minuteWheelView.setDataItems(listData2)
        binding.minuteWheelView.setSelectedItemPosition(alarmValue.minutes)
        binding.hourWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                hour = Integer.parseInt(data.toString())
            }
        })
        binding.minuteWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                minute = Integer.parseInt(data.toString())
            }
        })
    }
    /**
     * Picks the wheel layout from the system's 24-hour setting; updateAlarm checks the same
     * setting to decide whether to convert.
     */
    fun view(alarmValue: AlarmValue){
        if (DateFormat.is24HourFormat(this)) {
            is24h(alarmValue)
        } else {
            is12h(alarmValue)
        }
    }
    /**
     * Copy of the input alarm's day bits, read by isSet.
     */
    private var coded = 0
    /**
     * True when bit daySet of coded is set. and binds tighter than >, so for coded 5 and day 2 the
     * test is 5 and 4 = 4, which is above 0.
     */
    private fun isSet(daySet: Int): Boolean {
        return coded and (1 shl daySet) > 0
    }
    private var hour = 0
    private var minute = 0
    private var isAmOrPm: String? = null
    /**
     * Tick state for the seven repeat entries, index 0 Monday to 6 Sunday as in the dialog's
     * items. It is built during construction, while coded is still 0, so every entry starts false;
     * onCreate then ticks entries from the day text.
     */
    val booleanArray : BooleanArray = BooleanArray(7){isSet(it)}
    /**
     * Stream of present edited values from the store: absent entries are filtered out and the rest
     * are unwrapped.
     */
    private val editor: Observable<AlarmValue> by lazy{
        store.editing()
            .filter { it.value.isPresent() }
            .map { it.value.get() }
    }

    private fun modify(tag: String, modification: AlarmValue.() -> AlarmValue) {
        logger.debug { "Performing modification because of $tag" }
        // When the edited value is absent, the modification is skipped and value stays absent.
        // Each step below therefore only has an effect while an alarm is being edited.
        store.editing().modify { copy(value = value.map { v, _ -> modification(v) }) }
    }

    /**
     * Calls onNext for each edited value that differs from the one before; the subscription is
     * kept in disposables.
     */
    private fun observeEditor(onNext:(AlarmValue) -> Unit){
        editor.distinctUntilChanged()
            .subscribe { onNext(it) }
            .addTo(disposables)
    }

    /**
     * Delivers only the first value and then completes. Against the BehaviorSubject from
     * createStore, that first value is the current one, delivered at once if present.
     */
    private fun <T> Observable<T>.takeFirst(onNext: (T) -> Unit) {
        this.take(1)
            .subscribe { onNext(it) }
            .addTo(disposables)
    }
    /**
     * From API 33 the media permissions are given as plain strings; older versions use the storage
     * constants below. Phone state is checked on both paths.
     */
    private val readMediaPermission = "android.permission.READ_MEDIA_VIDEO"
    private val readMediaPermission2 = "android.permission.READ_MEDIA_IMAGES"
    private val readMediaPermission3 = "android.permission.READ_MEDIA_AUDIO"
    private val readMediaPermission4 = Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5 = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val raedPhoneState = Manifest.permission.READ_PHONE_STATE

    private fun requestGallery() {}
    /**
     * Gate for picking a ringtone and for saving. It starts true and is set by permissionsResult.
     */
    var checkPer = true
    /**
     * Registered while the activity is constructed, which is early enough for the result API. An
     * empty result counts as all granted. Even then, the permission set for this SDK level is
     * checked again. If any permission is missing, checkPer turns false, and then either the
     * settings dialog is shown or count rises and requestGallery is called.
     */
    private val permissionsResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        val allPermissionsGranted = if (result.isNotEmpty()) {
            result.all { (it.value) }
        } else {
            true
        }
        if (allPermissionsGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above: phone state plus the three media permissions must all be
                // granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        raedPhoneState
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission2
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission3
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkPer = true
                } else {
                    checkPer = false
                    if (check) {
                        if (count >= 2) {
                            // The positive button's text is made black each time the dialog is
                            // shown.
                            alertDialog?.setOnShowListener { _ ->
                                alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black))
                            }
                            alertDialog?.show()
                        } else {
                            count++
                            requestGallery()
                        }
                    } else {
                        count++
                        requestGallery()
                    }
                }
            } else {
                // Below API 33: phone state plus external storage read and write must all be
                // granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        raedPhoneState
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission4
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        readMediaPermission5
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkPer = true
                } else {
                    checkPer = false
                    if (check) {
                        if (count >= 2) {
                            alertDialog?.setOnShowListener { _ ->
                                alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black))
                            }
                            alertDialog?.show()
                        } else {
                            count++
                            requestGallery()
                        }
                    } else {
                        count++
                        requestGallery()
                    }
                }
            }
        } else {
            // A refusal follows the same rule: ask again until check is true and count reaches 2,
            // then show the settings dialog.
            if (check) {
                if (count >= 2) {
                    alertDialog?.setOnShowListener { _ ->
                        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black))
                    }
                    alertDialog?.show()
                } else {
                    count++
                    requestGallery()
                }
            } else {
                count++
                requestGallery()
            }

        }
    }

    //dialog delete
    private fun openDeleteDialog(alarmValue: AlarmValue) {
        // This local binding shadows the activity's binding inside this method, so binding here
        // means the dialog's views.
        val binding: DialogDeleteAlarmBinding = DialogDeleteAlarmBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog takes 80% of the screen width; a 1080-pixel-wide screen gives 864 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvOk.setOnClickListener {
            // An id with no stored alarm returns null and the delete is skipped; the screen still
            // closes and goes home.
            val prevAlarm = alarms.getAlarm(alarmValue.id)
            prevAlarm?.delete()
            dialog.dismiss()
            if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")){
                val intent = Intent(this,Main2Activity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }else{
                val intent = Intent(this,MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
         }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Repeat dialog. The items run from Monday to Sunday, so index which is both the booleanArray
     * entry and the bit in mutableDays. Each tap changes mutableDays at once, but dayOfWeek is
     * rebuilt from it only on OK, and only the label is refreshed then.
     */
    private fun openDialogRepeat() {
        val weeks = DateFormatSymbols().weekdays
        val items = arrayOf(
            getString(R.string.Monday),
            getString(R.string.Tuesday),
            getString(R.string.Wednesday),
            getString(R.string.Thursday),
            getString(R.string.Friday),
            getString(R.string.Saturday),
            getString(R.string.Sunday)
        )
        // Ticking sets bit which and unticking clears it. Starting from 0, ticking index 0 gives
        // 1, ticking index 2 gives 1 or 4 = 5, and unticking index 0 gives 5 and not 1 = 4.
        val alertDialog = AlertDialog.Builder(this, R.style.DialogRepeat)
            .setTitle(getString(R.string.repeat))
            .setMultiChoiceItems(items, booleanArray) { dialog, which, checked ->
                mutableDays = if (checked)  mutableDays or (1 shl which) else (mutableDays and (1 shl which).inv())
            }
            .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                dayOfWeek= DaysOfWeek(mutableDays)
                // Same label rules as in onCreate: an exact single weekday, the every-day text, or
                // tokens mapped one by one. Unlike onCreate, no booleanArray entries are changed
                // here.
                when {
                    dayOfWeek.toString(this , isShort = true).matches(Regex("Monday")) -> {
                        binding.tvRepeat.text = getString(R.string.Monday)
                    }
                    dayOfWeek.toString(this , isShort = true).matches(Regex("Tuesday")) -> {
                        binding.tvRepeat.text = getString(R.string.Tuesday)
                    }
                    dayOfWeek.toString(this , isShort = true).matches(Regex("Wednesday")) -> {
                        binding.tvRepeat.text = getString(R.string.Wednesday)
                    }
                    dayOfWeek.toString(this , isShort = true).matches(Regex("Thursday")) -> {
                        binding.tvRepeat.text = getString(R.string.Thursday)
                    }
                    dayOfWeek.toString(this , isShort = true).matches(Regex("Friday")) -> {
                        binding.tvRepeat.text = getString(R.string.Friday)
                    }
                    dayOfWeek.toString(this , isShort = true).matches(Regex("Saturday")) -> {
                        binding.tvRepeat.text = getString(R.string.Saturday)
                    }
                    dayOfWeek.toString(this , isShort = true).matches(Regex("Sunday")) -> {
                        binding.tvRepeat.text = getString(R.string.Sunday)
                    }
                    else -> {
                        if (dayOfWeek.toString(this , isShort = true).equals(getText(R.string.every_day).toString(), ignoreCase = true)) {
                            binding.tvRepeat.text = dayOfWeek.toString(this , isShort = true)
                        } else {
                            val data : String = dayOfWeek.toString(this , isShort = true)
                            var textCheck = ""
                            val dataArray = data.split(" ")
                            if (dataArray.size == 1) {
                                textCheck += dataArray[0]
                            } else {
                                for (i in dataArray.indices) {
                                    if (i == dataArray.size - 1) {
                                        when {
                                            dataArray[i].matches(Regex("Mon")) -> {
                                                textCheck += getString(R.string.Monday)
                                            }
                                            dataArray[i].matches(Regex("Tue")) -> {
                                                textCheck += getString(R.string.Tuesday)
                                            }
                                            dataArray[i].matches(Regex("Wed")) -> {
                                                textCheck += getString(R.string.Wednesday)
                                            }
                                            dataArray[i].matches(Regex("Thu")) -> {
                                                textCheck += getString(R.string.Thursday)
                                            }
                                            dataArray[i].matches(Regex("Fri")) -> {
                                                textCheck += getString(R.string.Friday)
                                            }
                                            dataArray[i].matches(Regex("Sat")) -> {
                                                textCheck += getString(R.string.Saturday)
                                            }
                                            dataArray[i].matches(Regex("Sun")) -> {
                                                textCheck += getString(R.string.Sunday)
                                            }
                                        }
                                    } else {
                                        when {
                                            dataArray[i].matches(Regex("Mon")) -> {
                                                textCheck += getString(R.string.Monday) + " "
                                            }
                                            dataArray[i].matches(Regex("Tue")) -> {
                                                textCheck += getString(R.string.Tuesday) + " "
                                            }
                                            dataArray[i].matches(Regex("Wed")) -> {
                                                textCheck += getString(R.string.Wednesday) + " "
                                            }
                                            dataArray[i].matches(Regex("Thu")) -> {
                                                textCheck += getString(R.string.Thursday) + " "
                                            }
                                            dataArray[i].matches(Regex("Fri")) -> {
                                                textCheck += getString(R.string.Friday) + " "

                                            }
                                            dataArray[i].matches(Regex("Sat")) -> {
                                                textCheck += getString(R.string.Saturday) + " "
                                            }
                                            dataArray[i].matches(Regex("Sun")) -> {
                                                textCheck += getString(R.string.Sunday) + " "
                                            }
                                        }
                                    }
                                }
                            }
                            binding.tvRepeat.text = textCheck
                        }
                    }
                }
            }
            .setOnCancelListener { }
            .create()
        // The dialog takes half the screen width; 1080 pixels gives 540.
        val width = (resources.displayMetrics.widthPixels * 0.5).toInt()
        alertDialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_repeat)
        alertDialog.show()
    }
    /**
     * Logs a successful save, then routes home the same way as the back arrow.
     */
    internal fun navigationActivity(){
        LogEventManager.logEvent(this ,"edit_success")
        if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")){
            val intent = Intent(this,Main2Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this,MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * A null picked URI is the picker's Silent entry: it is shown and kept as the silent tone. A
     * null ringtone from getRingtone makes the label fall back to Unknown.
     */
    private fun handlerRingtonePickerResult(pickedRingtoneIntent: Intent) {
        val ringtoneUri: Uri? =   pickedRingtoneIntent.getParcelableExtra(
            RingtoneManager.EXTRA_RINGTONE_PICKED_URI
        )
        val ringtoneUriString = ringtoneUri?.toString()
        val name = try {
            RingtoneManager.getRingtone(this, Uri.parse(ringtoneUriString)).getTitle(this)

        } catch (e: Exception) {
                this.getString(R.string.Unknown)
        }
        binding.tvRingTone.text = name.toString()
        // A real URI is kept as a Sound built from that URI string.
        if (ringtoneUriString != null) {
            // alarmtone keeps the raw string, while alarmtone2 is what updateAlarm writes.
            alarmtone = ringtoneUriString
            alarmtone2 = Alarmtone.Sound(alarmtone)
        } else {
            binding.tvRingTone.text = getText(R.string.silent_alarm_summary)
            alarmtone2 = Alarmtone.Silent
        }
    }
    /**
     * Save path, where order matters. The old alarm is deleted and a new one created before the
     * edits are applied to the store's editing value. Only then is the first edited value written
     * into the alarm found by alarmId. Any exception from that write is caught and dropped.
     */
    internal fun updateAlarm (alarmValue: AlarmValue){
         val valueSave = getString(saveStyleOffOk)
          val valueDefauft = getString(R.string.Default)
          // With Default confirmed, the Math setting is reset to 0 before saving.
          if (valueSave.matches(Regex(valueDefauft))) {
             saveMath= 0
          }
        val styleOffSave= when {
            getString(saveStyleOffOk).matches(Regex(getString(R.string.Default))) -> "Default"
            getString(saveStyleOffOk).matches(Regex(getString(R.string.Shake))) -> "Shake"
            else -> "Math"
        }
        // The alarm is looked up by the input alarm's id; if none is found, nothing is deleted.
        val alarm = alarms.getAlarm(Companion.alarmValue.id)
        alarm?.delete()
        uiStore.createNewAlarm()
        // trySend never suspends; a send it cannot complete at once is simply not made.
        fabSync?.trySend(Unit)
        if (!DateFormat.is24HourFormat(this)) {
            // The 12-hour wheels give 1..12, so PM hours below 12 are moved into 24-hour form. For
            // example, 7 PM becomes 19, 12 PM stays 12 and 12 AM becomes 0. A seeded 24-hour value
            // such as 15 is left alone under PM and becomes 3 under AM.
            if (isAmOrPm == "PM" && hour < 12) {
                hour += 12
            }
            if (isAmOrPm == "AM" && hour >= 12) {
                hour -= 12
            }
        }
        // Each modify applies one field to the store's editing value and marks the alarm enabled;
        // the tag is only logged.
        modify("Repeat dialog") {
            copy(
                daysOfWeek = dayOfWeek,
                isEnabled = true
            )
        }
        // this@EditActivity is needed because inside copy the receiver is the AlarmValue, whose
        // own hour and minutes would be read otherwise.
        modify("Picker") { copy( hour = this@EditActivity.hour,isEnabled = true, minutes = this@EditActivity.minute) }
        modify("Label") {
            copy(
                label =    binding.edLabel.text.toString().trim(),
                isEnabled = true
            )
        }
        modify("Save Style Off"){this.saveStyleOffUpdate(styleOffSave)}
        // The event is logged each time this step runs, whatever the switch shows.
        modify("Is-vibrate") {
            LogEventManager.logEvent(this@EditActivity ,"alarm_vibrate_on")
            copy(
                isVibrate = binding.detailsVibrateSwitch.isChecked,
                isEnabled = true
            )
        }
        modify("Pre-alarm") {
            LogEventManager.logEvent(this@EditActivity ,"alarm_gentle_pre_on")
            copy(
                isPrealarm = binding.detailsPrealarmCheckbox.isChecked,
                isEnabled = true
            )
        }
        modify("Delete on Dismiss") { deleteOnDismissUpdate }
        modify("Math"){mathUpdate}
        modify("Ringtone picker") {
            copy(
                alarmtone = alarmtone2,
                isEnabled = true
            )
        }
        // Writes the first present edited value into the alarm with alarmId; the first access to
        // alarmId happens here.
        editor.takeFirst{ value ->
            try {
                alarms.getAlarm(alarmId)?.edit { value }
            }catch (e: java.lang.Exception){

            }
        }
    }
    /**
     * Sets the process-wide default locale to English and writes it into the base context's
     * configuration object.
     */
    private fun setLanguage() {
        val languageToLoad  = "en"
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = baseContext.resources.configuration
        config.setLocale(locale)
        this.createConfigurationContext(config)
    }
    /**
     * System back takes the same route as the back arrow, clearing the task instead of returning
     * to the previous screen.
     */
    override fun onBackPressed() {
        if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")){
            val intent = Intent(this,Main2Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this,MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }
    /**
     * Keeps a subscription in the given composite so that it can be disposed with the rest.
     */
    private fun Disposable.addTo(disposables: CompositeDisposable) {
        disposables.add(this)
    }

    /**
     * Hides the soft keyboard for the window the view is attached to.
     */
    fun hideKeyboard(view:View){
        val inputMethodManager: InputMethodManager =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /**
     * Toggles the soft keyboard with SHOW_FORCED; the view only supplies the context.
     */
    fun showKeyboard(view:View){
        val inputMethodManager: InputMethodManager =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
