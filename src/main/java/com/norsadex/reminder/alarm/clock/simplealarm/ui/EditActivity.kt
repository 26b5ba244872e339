/*
 * Edits one existing alarm, whose starting state comes from the companion's alarmValue, which must
 * be assigned before the activity starts. onCreate copies that alarm into local fields (hour,
 * minute, repeat mask, tone, mission style) and into the wheels, dialogs and switches, which from
 * then on change only those fields. Save shows an interstitial, then runs updateAlarm. updateAlarm
 * deletes the stored alarm, asks the UI store for a new one, writes every field through a chain of
 * store modifications, and stores the first resulting value through the alarm manager.
 * navigationActivity then replaces the task with the main screen, and delete and back also end
 * there. Several values live in the companion, where any code can read or set them: the alarm
 * being edited, the math level, the mission style and the status label.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalLogger
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityEditBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogDeleteAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.logger.Logger
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.norsadex.reminder.alarm.clock.simplealarm.util.modify
import com.amazic.library.ads.app_open_ads.AppOpenManager
import com.amazic.library.ads.callback.InterCallback
import com.amazic.library.ads.inter_ads.InterManager
import com.bumptech.glide.Glide
import com.kevin.wheel.WheelView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import org.koin.core.module.Module
import org.koin.dsl.module
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Fields fall into three groups: the pending edit (hour, minute, dayOfWeek and mutableDays,
 * alarmtone2, the two style fields), permission bookkeeping (checkPer, check, count), and injected
 * store and manager objects used when saving or deleting.
 */
class EditActivity : BaseActivity() {
  private lateinit var binding: ActivityEditBinding
  private val calendars = Calendar.getInstance()
  /**
   * Selected minute, 0..59. It starts from the alarm in onCreate and is then overwritten by
   * whichever minute wheel is shown.
   */
  private var minute = 0
  /**
   * Selected hour. It starts as the alarm's 0..23 hour; in 12-hour mode the wheel listener
   * overwrites it with 1..12, and selectedHour turns either form back into 0..23.
   */
  private var hour = 0
  /**
   * False only between launching the ringtone picker and the next onResume, which sets it back.
   */
  private var isOpenResume = true
  /**
   * The alarm's original repeat mask, read only through isSet; it stays 0 until onCreate copies it
   * from alarmValue.
   */
  private var coded = 0
  /**
   * String form of the last non-null URI returned by the ringtone picker.
   */
  private var alarmtone: String = ""
  /**
   * Mission style confirmed with OK in the mission dialog; preview and save read this one, not
   * saveStyleOff.
   */
  private var saveStyleOffOk = R.string.Default
  companion object {

    /**
     * Alarm being edited. onCreate reads it right away, so it must be assigned before this
     * activity is created, or the lateinit read throws.
     */
    lateinit var alarmValue: AlarmValue
    /**
     * When set, updateAlarm sends one Unit into it per save, right after the new alarm is created.
     */
    var fabSync: Channel<Unit>? = null
    /**
     * Math level written into the saved alarm as a string. Preview and save reset it to 0 when the
     * confirmed style is Default; otherwise whatever value it already holds is used.
     */
    var saveMath = 0
    /**
     * This screen's status label, held here so code outside the activity can reach it; onDestroy
     * clears it.
     */
    var status: TextView? = null
    /**
     * Style currently highlighted in the mission dialog. Icon taps change it, and OK copies it
     * into saveStyleOffOk.
     */
    var saveStyleOff = R.string.Default
    /**
     * Koin module whose UiStore factory takes the EditedAlarm as a parameter and the
     * IAlarmsManager from the container.
     */
    val uiStoreModule: Module = module {
      factory<UiStore> { (alarm: EditedAlarm) -> createStore(alarm, get()) }
    }

    /**
     * Builds the store as a UiStoreIR over the given alarm and manager.
     */
    internal fun createStore(
      alarm: EditedAlarm,
      manager: IAlarmsManager
    ): UiStore {
      return UiStoreIR(alarm, manager)
    }
  }
  private val alarms: IAlarmsManager by globalInject()

  /**
   * Tone used by preview and save. onCreate sets it from the alarm and the picker result replaces
   * it, so it must be set before getAlarmtone2 is read.
   */
  private lateinit var alarmtone2: Alarmtone
  /**
   * Permissions rechecked from API 33 on (phone state plus the three media reads); the two storage
   * permissions below are checked on older versions.
   */
  private val readMediaPermission = android.Manifest.permission.READ_MEDIA_VIDEO
  private val readMediaPermission2 = android.Manifest.permission.READ_MEDIA_IMAGES
  private val readMediaPermission3 = android.Manifest.permission.READ_MEDIA_AUDIO
  private val readMediaPermission4 = android.Manifest.permission.READ_EXTERNAL_STORAGE
  private val readMediaPermission5 = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
  private val raedPhoneState = android.Manifest.permission.READ_PHONE_STATE
  /**
   * Settings dialog built by dialogPermission on API 23 and later. Before that it stays null, so
   * every ?. call on it does nothing.
   */
  private var alertDialog: AlertDialog? = null
  /**
   * Gates the ringtone button and Save. Only the permission callback and setCheckPer change it; it
   * starts as true.
   */
  private var checkPer = true
  /**
   * Together with count, decides when the permission callback stops asking and shows the settings
   * dialog.
   */
  private  var check = false
  private  var check2 = false
  /**
   * Counts refused attempts: each failed check in the callback and each blocked button press adds
   * one.
   */
  private var count = 0
  private var count2 = 0
  /**
   * Permission callback. When a permission is refused or the follow-up check fails, it shows the
   * settings dialog once check is true and count has reached 2; otherwise it adds one to count and
   * calls requestGallery again.
   */
  private var permissionsResult: ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
      val allPermissionsGranted = permissions.entries.all {
        // The double negation leaves the flag unchanged, so this is true only if every requested
        // permission was granted; an empty result map also counts as granted.
        it.value.not().not()
      }
      if (allPermissionsGranted) {
        // Even after a full grant, the version-specific set is checked again, so a request that
        // left one of them out still ends with checkPer false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          if (ContextCompat.checkSelfPermission(this, raedPhoneState) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
              this, readMediaPermission
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, readMediaPermission2) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, readMediaPermission3) == PackageManager.PERMISSION_GRANTED
          ) {
            checkPer = true
          } else {
            checkPer = false
            if (check && count >= 2) {
              // getButton returns null until the dialog has been shown, so the button colour is
              // set from the show listener.
              alertDialog?.setOnShowListener {
                alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                  ?.setTextColor(resources.getColor(R.color.black))
              }
              alertDialog?.show()
            } else {
              count++
              requestGallery()
            }
          }
        } else {
          // Below API 33 the phone-state permission and the two external-storage permissions are
          // checked instead.
          if (ContextCompat.checkSelfPermission(this, raedPhoneState) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
              this, readMediaPermission4
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, readMediaPermission5) == PackageManager.PERMISSION_GRANTED
          ) {
            checkPer = true
          } else {
            checkPer = false
            if (check && count >= 2) {
              alertDialog?.setOnShowListener {
                alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                  ?.setTextColor(resources.getColor(R.color.black))
              }
              alertDialog?.show()
            } else {
              count++
              requestGallery()
            }
          }
        }
      } else {
        // A refused request takes the same fallback: the settings dialog after two counted
        // attempts with check set, otherwise another request.
        if (check && count >= 2) {
          alertDialog?.setOnShowListener {
            alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
              ?.setTextColor(resources.getColor(R.color.black))
          }
          alertDialog?.show()
        } else {
          count++

          requestGallery()
        }
      }
    }


  /**
   * Logs the save, then starts the main screen with NEW_TASK and CLEAR_TASK, so this screen and
   * everything under it are dropped. The remote flag picks Main2Activity when set and MainActivity
   * otherwise; delete and back make the same choice.
   */
  internal fun navigationActivity() {
    LogEventManager.logEvent(this,"edit_success" )
    val intent = if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")) {
      Intent(this@EditActivity, Main2Activity::class.java)
    } else {
      Intent(this@EditActivity, MainActivity::class.java)
    }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()


  }



  @SuppressLint("ClickableViewAccessibility")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Hides the navigation bar at once; onWindowFocusChanged later applies the fuller flag set.
    window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    SystemUtil.setLocale(baseContext)
    LogEventManager.logEvent(this,"edit_view" )
    binding = ActivityEditBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Loads the interstitial now so the Save handler can show it under the same key.
    InterManager.loadInterAds(this, "inter_save")
    // Only builds the settings dialog; nothing is shown here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      dialogPermission()
    }
    // Back arrow: opens the main screen without saving and closes this task's activities with
    // finishAffinity.
    binding.imgBack.setOnClickListener {
      startActivity(
        if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")) {
          Intent(this@EditActivity, Main2Activity::class.java)
        } else {
          Intent(this@EditActivity, MainActivity::class.java)
        }
      )
      finishAffinity()
    }
    status = binding.status
    binding.tvTitle.isSelected = true
    // Forces English after SystemUtil has applied its own locale.
    setLanguage()
    // These copies must happen before the handlers below read them: alarmtone2 is lateinit, and
    // the repeat dialog starts from mutableDays and booleanArray.
    setAlarmtone2(alarmValue.alarmtone)
    mutableDays = alarmValue.daysOfWeek.coded
    dayOfWeek = alarmValue.daysOfWeek
    coded = alarmValue.daysOfWeek.coded
    // booleanArray was built while coded was 0, so it is refilled here from the alarm's mask.
    // Example: coded 5 (bits 0 and 2) ticks entries 0 and 2, Monday and Wednesday in the dialog's
    // list.
    booleanArray.indices.forEach { booleanArray[it] = isSet(it) }
    // Must be set before view() runs, because view() picks the wheel set from it.
    is24HourFormat = DateFormat.is24HourFormat(this)

    view(alarmValue)
    binding.edLabel.setOnClickListener {
      binding.ivCloseText.visibility = View.VISIBLE
    }
    binding.ivCloseText.setOnClickListener {
      // The close icon resets the label to the default alarm name, not to an empty field.
      binding.edLabel.setText(getString(R.string.alarm_clock))
    }
    // An empty stored label leaves the field's layout text in place; otherwise the label is loaded
    // and the cursor moved to its end.
    if (alarmValue.label.isNotEmpty()) {
      binding.edLabel.setText(alarmValue.label)
      val text = binding.edLabel.text
      if (text != null) {
        binding.edLabel.setSelection(text.length)
      }
    }
    // This listener replaces the one set above, since a view keeps one click listener; it also
    // logs the tap.
    binding.edLabel.setOnClickListener {
      binding.ivCloseText.visibility = View.VISIBLE
      LogEventManager.logEvent(this,"alarm_label" )
    }
    // Any styleOff that contains neither Default nor Shake, including an empty one, is treated as
    // Math. Both style fields start with the same value.
    if (alarmValue.styleOff.contains("Default".toRegex())) {
      binding.status.text  = resources.getString(R.string.Default)
      saveStyleOff = R.string.Default
      saveStyleOffOk =R.string.Default
    } else if (alarmValue.styleOff.contains("Shake".toRegex())) {
      binding.status.text  = resources.getString(R.string.Shake)
      saveStyleOff = R.string.Shake
      saveStyleOffOk = R.string.Shake
    } else {
      binding.status.text  = resources.getString(R.string.Math)
      saveStyleOff = R.string.Math
      saveStyleOffOk =R.string.Math

    }


    // Preview builds an AlarmValue from the unsaved fields and hands it to ViewFullScreenActivity
    // through its companion. It uses the confirmed style and selectedHour(), so a 12-hour pick of
    // 07 PM is shown as 19.
    binding.imgView.setOnClickListener {
      LogEventManager.logEvent(this,"alarm_preview_view" )
      if (getString(saveStyleOffOk).contains(getString(R.string.Default).toRegex())) {
        saveMath = 0
      }
      // The confirmed style's label is matched against the Default and Shake labels, and anything
      // else becomes Math; updateAlarm uses the same test.
      val saveStyle = if (getString(saveStyleOffOk).contains(getString(R.string.Default).toRegex())) {
        "Default"
      } else {
        if (getString(saveStyleOffOk).contains(getString(R.string.Shake).toRegex())) "Shake" else "Math"
      }
      ViewFullScreenActivity.alarmValue = AlarmValue(
        Calendar.getInstance(),
        "NormalSetState",
        0,
        true,
        selectedHour(),
        minute,
        binding.detailsPrealarmCheckbox.isChecked,
        getAlarmtone2(),
        binding.detailsVibrateSwitch.isChecked,
        binding.edLabel.text.toString().trim(),
        dayOfWeek,
        false,
        null,
        saveStyle,
        saveMath.toString(),
        0
      )
      startActivity(Intent(this, ViewFullScreenActivity::class.java))
    }
    // Repeat label: if the day string holds a full day name, the first match in Monday-to-Sunday
    // order is shown alone. Otherwise the string is split on spaces and each piece is matched by
    // its three-letter prefix.
    if(alarmValue.daysOfWeek.toString(this,true).contains("Monday".toRegex())){
      binding.tvRepeat.setText(getString(R.string.Monday))
    } else if (alarmValue.daysOfWeek.toString(this, true).contains("Tuesday".toRegex())) {
      binding.tvRepeat.setText(getString(R.string.Tuesday))
    } else if (alarmValue.daysOfWeek.toString(this, true).contains("Wednesday".toRegex())) {
      binding.tvRepeat.setText(getString(R.string.Wednesday))
    } else if (alarmValue.daysOfWeek.toString(this, true).contains("Thursday".toRegex())) {
      binding.tvRepeat.setText(getString(R.string.Thursday))
    } else if (alarmValue.daysOfWeek.toString(this, true).contains("Friday".toRegex())) {
      binding.tvRepeat.setText(getString(R.string.Friday))
    } else if (alarmValue.daysOfWeek.toString(this, true).contains("Saturday".toRegex())) {
      binding.tvRepeat.setText(getString(R.string.Saturday))
    } else if (alarmValue.daysOfWeek.toString(this, true).contains("Sunday".toRegex())) {
      binding.tvRepeat.setText(getString(R.string.Sunday))
    } else {
      val days = alarmValue.daysOfWeek.toString(this, true).split(" ")
      var repeatText = ""
      // A single piece is shown as it is, and no entry of booleanArray changes.
      if (days.size == 1) {
        repeatText = days[0]
      } else {
        // Example: pieces Mon and Wed give the Monday and Wednesday labels joined by one space and
        // set entries 0 and 2. A piece that matches no prefix adds nothing.
        for (index in days.indices) {
          // Days are separated by a space, except after the last one
          val separator = if (index == days.size - 1) "" else " "
          if (days[index].contains("Mon".toRegex())) {
            repeatText += getString(R.string.Monday) + separator
            booleanArray[0] = true
          } else if (days[index].contains("Tue".toRegex())) {
            repeatText += getString(R.string.Tuesday) + separator
            booleanArray[1] = true
          } else if (days[index].contains("Wed".toRegex())) {
            repeatText += getString(R.string.Wednesday) + separator
            booleanArray[2] = true
          } else if (days[index].contains("Thu".toRegex())) {
            repeatText += getString(R.string.Thursday) + separator
            booleanArray[3] = true
          } else if (days[index].contains("Fri".toRegex())) {
            repeatText += getString(R.string.Friday) + separator
            booleanArray[4] = true
          } else if (days[index].contains("Sat".toRegex())) {
            repeatText += getString(R.string.Saturday) + separator
            booleanArray[5] = true
          } else if (days[index].contains("Sun".toRegex())) {
            repeatText += getString(R.string.Sunday) + separator
            booleanArray[6] = true
          }
        }
      }
      binding.tvRepeat.text = repeatText
      // When the whole string equals the every-day text, it replaces the joined label and every
      // entry is ticked.
      if (dayOfWeek.toString(this, true).equals(getText(R.string.every_day).toString(), ignoreCase = true)) {
        binding.tvRepeat.text = dayOfWeek.toString(this, true)
        booleanArray.fill(true)
      }
    }

    val tone = alarmValue.alarmtone
    // Tone title: Silent shows the silent summary, Default the title of the system default alarm
    // sound, and Sound the title of its stored URI.
    binding.tvRingTone.text = when (tone) {
      is Alarmtone.Silent -> getText(R.string.silent_alarm_summary)
      is Alarmtone.Default -> RingtoneManager.getRingtone(
        this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
      ).getTitle(this)
      is Alarmtone.Sound -> RingtoneManager.getRingtone(
        this, Uri.parse((alarmValue.alarmtone as Alarmtone.Sound).uriString)
      ).getTitle(this)
    }
    binding.detailsPrealarmCheckbox.isChecked = alarmValue.isPrealarm
    binding.detailsVibrateSwitch.isChecked = alarmValue.isVibrate
    // Loaded after view() has set the wheels; a wheel listener replaces these when its wheel
    // reports a selection.
    hour = alarmValue.hour
    minute = alarmValue.minutes
    // Only a RESULT_OK reply with data reaches handlerRingtonePickerResult, so a cancelled picker
    // leaves the tone unchanged.
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        result.data?.let { handlerRingtonePickerResult(it) }
      }
    }

    // Runs only when checkPer is true; otherwise the press is counted and requestGallery is
    // called. The picker offers Default and Silent entries with the system alarm sound as default,
    // and below API 33 it is also limited to alarm sounds.
    binding.btnRingtone.setOnClickListener {
      LogEventManager.logEvent(this,"alarm_ringtone_selected" )
      if (checkPer) {
        isOpenResume = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          try {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(
              RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
              RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            )
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            resultLauncher.launch(intent)
            AppOpenManager.getInstance().disableAppResumeWithActivity(EditActivity::class.java)
          } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.details_no_ringtone_picker), Toast.LENGTH_LONG).show()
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
            resultLauncher.launch(intent)
            AppOpenManager.getInstance().disableAppResumeWithActivity(EditActivity::class.java)
          } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.details_no_ringtone_picker), Toast.LENGTH_LONG).show()
          }
        }
      } else {
        count++
        requestGallery()
      }
    }
    // Hides the keyboard first so it does not cover the repeat dialog.
    binding.btnRepeat.setOnClickListener {
      hideKeyboard(binding.edLabel)
      openDialogRepeat()
      LogEventManager.logEvent(this,"alarm_repeat_selected" )
    }
    binding.tvDelete.setOnClickListener {
      openDeleteDialog(alarmValue)
      LogEventManager.logEvent(this,"edit_delete_click" )
    }
    // Save shows the interstitial, and its onNextAction callback writes the alarm and leaves the
    // screen. With checkPer false nothing is saved; the press is counted instead.
    binding.tvSave.setOnClickListener {
      LogEventManager.logEvent(this,"edit_save_click" )
      if (checkPer) {
        InterManager.showInterAds(this, "inter_save", object : InterCallback() {
          override fun onNextAction() {
            updateAlarm()
            navigationActivity()
          }
        }, false)
      } else {
        count++
        requestGallery()
      }
    }
    // Mission dialog: it cannot be cancelled, so it closes only through OK. Icons start from
    // saveStyleOff and the open is logged with that style; icon taps move only saveStyleOff.
    binding.btnMission.setOnClickListener {
      val dialog = Dialog(this)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.setCancelable(false)
      dialog.setContentView(R.layout.dialog_turn_off_alarm)
      dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      val btnOk = dialog.findViewById<View>(R.id.btn_ok) as TextView
      val btnDefault = dialog.findViewById<View>(R.id.img_default) as ImageView
      val btnShake = dialog.findViewById<View>(R.id.img_shake) as ImageView
      val btnMath = dialog.findViewById<View>(R.id.img_math) as ImageView
      if (getString(saveStyleOff).contains(getString(R.string.Default).toRegex())) {
        Glide.with(this).load(R.drawable.ic_select_alarm).into(btnDefault)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
        LogEventManager.logEvent(this, "alarm_mission_selected", "mission_type", "Default")
      }
      if (getString(saveStyleOff).contains(getString(R.string.Shake).toRegex())) {
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
        Glide.with(this).load(R.drawable.ic_select_alarm).into(btnShake)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
        LogEventManager.logEvent(this, "alarm_mission_selected", "mission_type", "Shake")
      }
      if (getString(saveStyleOff).contains(getString(R.string.Math).toRegex())) {
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
        Glide.with(this).load(R.drawable.ic_select_alarm).into(btnMath)
        LogEventManager.logEvent(this, "alarm_mission_selected", "mission_type", "Math")
      }
      btnDefault.setOnClickListener {
        Glide.with(this).load(R.drawable.ic_select_alarm).into(btnDefault)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
        saveStyleOff = R.string.Default
      }
      btnShake.setOnClickListener {
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
        Glide.with(this).load(R.drawable.ic_select_alarm).into(btnShake)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnMath)
        saveStyleOff = R.string.Shake
      }
      btnMath.setOnClickListener {
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnDefault)
        Glide.with(this).load(R.drawable.ic_unselect_alarm).into(btnShake)
        Glide.with(this).load(R.drawable.ic_select_alarm).into(btnMath)
        saveStyleOff = R.string.Math
      }
      // OK commits the highlighted style. Math opens MathScreenActivity and Shake opens
      // AlarmShakeScreenActivity, each with an extra set to edit; only Default updates the status
      // label here.
      btnOk.setOnClickListener {
        saveStyleOffOk = saveStyleOff
        if (getString(saveStyleOffOk).contains(getString(R.string.Math).toRegex())) {
          val intent = Intent(this, MathScreenActivity::class.java)
          intent.putExtra("checkScreen", "edit")
          startActivity(intent)
        }
        if (getString(saveStyleOff).contains(getString(R.string.Default).toRegex())) {
          binding.status.text = getString(R.string.Default)
        }
        if (getString(saveStyleOff).contains(getString(R.string.Shake).toRegex())) {
          val intent = Intent(this, AlarmShakeScreenActivity::class.java)
          intent.putExtra("checkShake", "edit")
          startActivity(intent)
        }
        dialog.dismiss()
      }
      dialog.show()
    }
  }

  /**
   * Reapplies the full immersive flags whenever the window regains focus, such as after a dialog
   * closes.
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (hasFocus) { fullScreenImmersive(window) }
  }
  override fun onResume() {
    super.onResume()
    hideKeyboard(binding.edLabel)
    if (!isOpenResume) {
      isOpenResume = true
    }

  }

  /**
   * Clears the shared label only if it still points to this instance's view, so a newer
   * EditActivity's label is left alone.
   */
  override fun onDestroy() {
    if (status === binding.status) status = null
    super.onDestroy()
  }

  /**
   * Back goes to the main screen without saving. super is not called; finishAffinity closes this
   * task's activities instead.
   */
  override fun onBackPressed() {
    val intent = if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")) {
      Intent(this@EditActivity, Main2Activity::class.java)
    } else {
      Intent(this@EditActivity, MainActivity::class.java)
    }
    startActivity(intent)
    finishAffinity()
  }


  /**
   * Calls onChange for each non-null edited value that differs from the one before it, keeping the
   * subscription in disposables.
   */
  private  fun observeEditor(onChange: (AlarmValue) -> Unit) {
    editor.distinctUntilChanged()
      .subscribe { onChange(it) }
      .addTo(disposables)
  }

  /**
   * Applies editFunc to the store's current edited value. A null value stays null and editFunc is
   * not called; the debug line is built only when debug logging is on.
   */
  private fun modify(
    debugDescription: String,
    editFunc: (AlarmValue) -> AlarmValue
  ) {
    if (logger.slf4jLogger.isDebugEnabled) {
      logger.slf4jLogger.debug("Performing modification because of $debugDescription")
    }
    store.editing().modify { edited -> edited.copy(value = edited.value?.let(editFunc)) }
  }

  private val logger: Logger by globalLogger("AlarmDetailsFragment")
  /**
   * Read lazily, so the id comes from the store the first time updateAlarm's save callback runs,
   * which is after createNewAlarm and the modify calls.
   */
  private val alarmId by lazy {
    store.editing().value!!.id
  }
  /**
   * Stream of the store's edited values with nulls dropped, unwrapped to AlarmValue.
   */
  private val editor: Observable<AlarmValue> by lazy {
    store.editing()
      .filter { it.value != null }
      .map { it.value!! }


  }
  /**
   * This runs during construction, while coded still holds its initial 0, so every entry starts
   * false. onCreate marks the days later from the alarm's mask.
   */
  private val booleanArray = BooleanArray(7) { isSet(it) }



  /**
   * Saves by replacement. The old alarm is deleted by id and a new one is created through uiStore.
   * Every field is then written into the store's edited value in order, and the first non-null
   * value is stored on the alarm found by alarmId.
   */
  internal fun updateAlarm() {


    if (getString(saveStyleOffOk).contains(getString(R.string.Default).toRegex())) {
      saveMath = 0
    }
    val saveStyle = if (getString(saveStyleOffOk).contains(getString(R.string.Default).toRegex())) {
      "Default"
    } else {
      if (getString(saveStyleOffOk).contains(getString(R.string.Shake).toRegex())) "Shake" else "Math"
    }


    val alarm = alarms.getAlarm(alarmValue.id)
    // A missing alarm gives null here, so nothing is deleted and the save goes on.
    alarm?.delete()
    uiStore.createNewAlarm()


    fabSync?.let {
      // getOrThrow turns a failed send into an exception, which leaves updateAlarm before any
      // field is written.
      it.trySend(Unit).getOrThrow()
    }



    // Steps run in order and later ones win. isEnabled is set true, then false by Delete on
    // Dismiss, then true again by Ringtone picker, so the saved alarm ends enabled.
    modify("Repeat dialog") {
      it.copy(isEnabled = true, daysOfWeek = dayOfWeek, date = null)
    }

    Log.d("CheckTIME" , "Edit_Alarm: hour = $hour, minutes = $minute, isAmOrPm: $isAmOrPm")
    // selectedHour() turns a 12-hour pick into 0..23 before it is stored.
    modify("Picker") {
      it.copy(
        isEnabled = true,
        hour = selectedHour(),
        minutes = minute
      )
    }
    modify("Label") {
      it.copy(isEnabled = true, label = binding.edLabel.text.toString().trim())
    }
    modify("Save Style Off") {
      it.copy(styleOff = saveStyle)
    }
    modify("Is-vibrate") {
      it.copy(isEnabled = true, isVibrate = binding.detailsVibrateSwitch.isChecked)
    }
    modify("Pre-alarm") {
      it.copy(isEnabled = true, isPrealarm = binding.detailsPrealarmCheckbox.isChecked)
    }
    modify("Delete on Dismiss") {
      it.copy(isEnabled = false)
    }
    modify("Math") {
      it.copy(level = saveMath.toString())
    }
    modify("Ringtone picker") {
      it.copy(isEnabled = true, alarmtone = getAlarmtone2())
    }



    // take(1) writes only the first non-null value. Any exception from the lookup or the edit,
    // including a null edited value when alarmId is first read, is caught and dropped without a
    // message.
    editor.takeFirst { editedValue ->
      try {
        alarms.getAlarm(alarmId)?.edit { editedValue }
      } catch (e: Exception) {

      }

    }
  }

  // In 12-hour mode the hour wheel holds 1..12, so the AM/PM selection is applied here
  private fun selectedHour(): Int {
    // Example: 07 with PM gives 7 + 12 = 19, 12 with AM gives 0, and 12 with PM gives 12. An
    // unmoved wheel leaves the 24-hour value in hour, and 13 with PM still gives 1 + 12 = 13.
    return if (is24HourFormat) hour else hour % 12 + if (isAmOrPm == "PM") 12 else 0
  }

  /**
   * Shows the 12-hour wheels and hides the 24-hour ones. The AM/PM wheel is set from the hour:
   * below 12 is AM, otherwise PM with 12 taken off.
   */
  private fun is12h(alarmValue: AlarmValue) {
    binding.root2.visibility = View.VISIBLE
    binding.relativeLayout.visibility = View.INVISIBLE
    var hour = alarmValue.hour

    val datas2 = mutableListOf<String>()
    datas2.add("AM")
    datas2.add("PM")
    binding.secondWheelView2.setDataItems(datas2)
    if (hour < 12) {
      isAmOrPm = "AM"
      binding.secondWheelView2.setSelectedItemPosition(0)
    } else {
      isAmOrPm = "PM"
      hour = alarmValue.hour - 12
      binding.secondWheelView2.setSelectedItemPosition(1)
    }

    val datas = mutableListOf<String>()
    for (index in 1..12) {
      if (index < 10) {
        datas.add("0$index")
      } else {
        datas.add(index.toString())
      }
    }
    binding.hourWheelView2.setDataItems(datas)
    // Hour 0 (midnight, or noon after the subtraction) sits at position 11, the 12 entry, and any
    // other hour h sits at h - 1. Example: 13:05 gives PM and position 0, showing 01.
    if (hour == 0) {
      binding.hourWheelView2.setSelectedItemPosition(11)
    } else {
      binding.hourWheelView2.setSelectedItemPosition(hour - 1)
    }



    val datas1 = mutableListOf<String>()
    for (index in 0..59) {
      if (index < 10) {
        datas1.add("0$index")
      } else {
        datas1.add(index.toString())
      }
    }
    binding.minuteWheelView2.setDataItems(datas1)
    // Minute items run 00..59, so the position equals the minute.
    binding.minuteWheelView2.setSelectedItemPosition(alarmValue.minutes)



    // Listeners store the parsed label (1..12 for hours) and the AM/PM text that selectedHour
    // reads.
    binding.hourWheelView2.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
      override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
        this@EditActivity.hour = data.toString().toInt()
      }
    })
    binding.minuteWheelView2.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
      override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
        this@EditActivity.minute = data.toString().toInt()
      }
    })
    binding.secondWheelView2.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
      override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
        this@EditActivity.isAmOrPm = data as String
      }
    })
  }

  /**
   * Shows the 24-hour wheels and hides the 12-hour ones. Items run 00..23 and 00..59, so the
   * stored hour and minute are the positions.
   */
  private fun is24h(alarmValue: AlarmValue) {
    binding.root2.visibility = View.INVISIBLE
    binding.relativeLayout.visibility = View.VISIBLE

    val datas = mutableListOf<String>()
    for (index in 0..23) {
      if (index < 10) {
        datas.add("0$index")
      } else {
        datas.add(index.toString())
      }
    }
    binding.hourWheelView.setDataItems(datas)
    binding.hourWheelView.setSelectedItemPosition(alarmValue.hour)

    val datas2 = mutableListOf<String>()
    for (index in 0..59) {
      if (index < 10) {
        datas2.add("0$index")
      } else {
        datas2.add(index.toString())
      }
    }
    binding.minuteWheelView.setDataItems(datas2)
    binding.minuteWheelView.setSelectedItemPosition(alarmValue.minutes)

    binding.hourWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
      override fun onItemSelected(wheelView: WheelView, item: Any, position: Int) {
        this@EditActivity.hour = item.toString().toInt()
      }
    })
    binding.minuteWheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
      override fun onItemSelected(wheelView: WheelView, item: Any, position: Int) {
        this@EditActivity.minute = item.toString().toInt()
      }
    })
  }


  /**
   * Hides the soft keyboard of the window holding the given view.
   */
  fun hideKeyboard(it: View) {
    val imm =
      it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(it.windowToken, 0)
  }


  /**
   * Toggles the soft keyboard, so it hides it if it is already shown; the view is used only for
   * its context.
   */
  fun showKeyboard(it: View) {
    val imm =
      it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
  }



  /**
   * Confirmed repeat days; replaced in onCreate and by the repeat dialog's OK.
   */
  private var dayOfWeek = DaysOfWeek(0)
  /**
   * Repeat mask being edited in the dialog; bit i pairs with entry i of the dialog's Monday-first
   * list.
   */
  private var mutableDays = 0


  /**
   * True when bit i of coded is set. The infix and binds tighter than >, so this reads (coded and
   * (1 shl i)) > 0. Example: coded 6 gives false for 0 and true for 1 and 2.
   */
  private fun isSet(i: Int): Boolean {
    return coded and (1 shl i) > 0
  }


  /**
   * Handles only the first item, keeping the subscription in disposables.
   */
  private fun <T> Observable<T>.takeFirst(onNext: (T) -> Unit) {
    take(1).subscribe { onNext(it) }.addTo(disposables)
  }

  /**
   * Holds the subscriptions made by observeEditor and takeFirst.
   */
  private var disposables = CompositeDisposable()
  private  fun Disposable.addTo(
    bag: CompositeDisposable
  ) {
    bag.add(this)
  }

  /**
   * store feeds modify, editor and alarmId, while uiStore is used only for createNewAlarm; both
   * come from globalInject.
   */
  private val store: UiStore by globalInject()

  private val uiStore: UiStore by globalInject()

  private fun fullScreenImmersive(window: Window?) {
    if (window != null) {
      fullScreenImmersive(window.decorView)
    }
  }

  /**
   * Hides the status and navigation bars and lets the layout draw behind them; sticky immersive
   * lets the bars reappear briefly after a swipe.
   */
  private fun fullScreenImmersive(view: View) {
    view.systemUiVisibility =
      (
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                      or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                      or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                      or View.SYSTEM_UI_FLAG_FULLSCREEN
                      or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              )
  }

  /**
   * Sets the JVM default locale to English and calls setLocale on the configuration taken from the
   * base context's resources.
   */
  private fun setLanguage() {
    val locale = Locale("en")
    Locale.setDefault(locale)
    val configuration = baseContext.resources.configuration
    configuration.setLocale(locale)
    createConfigurationContext(configuration)
  }



  /**
   * Builds, without showing, the settings dialog used by the permission callback. Its positive
   * button dismisses it and opens this app's details page in system settings.
   */
  private fun dialogPermission() {
    alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom).create()


    alertDialog!!.setTitle(getString(R.string.Grant_Permission))
    alertDialog!!.setMessage(getString(R.string.Please_grant_all_permissions))
    alertDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Go_to_setting)
    ) { dialog: DialogInterface?, which: Int ->
      alertDialog?.dismiss()
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      val uri = Uri.fromParts("package", this@EditActivity.applicationContext.packageName, null)
      this@EditActivity.startActivity(intent.setData(uri))
    }
  }


  private fun handlerRingtonePickerResult(
    intent: Intent
  ) {

    // The silent entry returns no URI. It is then shown and stored as the silent tone.
    val uri =
      intent.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
    // Any non-null URI, whichever entry it came from, is stored as an Alarmtone.Sound and shown by
    // its title.
    val soundUri = uri?.toString()
    try {
      val r = RingtoneManager.getRingtone(this, Uri.parse(soundUri))
      val tag = r.getTitle(this)
      binding.tvRingTone.text = tag.toString()

    }catch (e:Exception){
      // If the title lookup throws, the label shows Unknown; for a null URI the silent label below
      // replaces whatever was set here.
      binding.tvRingTone.text =  getString(R.string.Unknown)
    }

    soundUri?.let {
      alarmtone = it
      setAlarmtone2(Alarmtone.Sound(alarmtone))
    }
    if (uri == null) {
      binding.tvRingTone.text = getText(R.string.silent_alarm_summary)
      setAlarmtone2(Alarmtone.Silent)
    }



  }


  /**
   * Delete confirmation at 80% of screen width. OK deletes the alarm by id if it still exists,
   * then replaces the task with the main screen as navigationActivity does, but without its log
   * event.
   */
  private fun openDeleteDialog(alarmValue: AlarmValue) {
    val dialogBinding = DialogDeleteAlarmBinding.inflate(layoutInflater)
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(dialogBinding.root)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
    dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialogBinding.tvOk.setOnClickListener {
      alarms.getAlarm(alarmValue.id)?.delete()
      dialog.dismiss()
      val intent = if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")) {
        Intent(this@EditActivity, Main2Activity::class.java)
      } else {
        Intent(this@EditActivity, MainActivity::class.java)
      }
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(intent)
      finish()
    }
    dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
    dialog.show()
  }


  /**
   * Repeat dialog, half the screen wide. It draws its ticks from booleanArray and reports each tap
   * into mutableDays; only OK turns the mask into dayOfWeek and redraws the label.
   */
  private fun openDialogRepeat() {
    DateFormatSymbols().weekdays
    val days = arrayOf<CharSequence>(
      getString(R.string.Monday),
      getString(R.string.Tuesday),
      getString(R.string.Wednesday),
      getString(R.string.Thursday),
      getString(R.string.Friday),
      getString(R.string.Saturday),
      getString(R.string.Sunday)
    )
    // Example of the tap handler: mask 1 (Monday) plus a tick on Wednesday (which 2) gives 1 or 4
    // = 5, and unticking Monday then gives inv(1) and 5 = 4.
    val dialog = AlertDialog.Builder(this, R.style.DialogRepeat)
      .setTitle(getString(R.string.repeat))
      .setMultiChoiceItems(days, booleanArray) { _, which, isChecked ->
        // Each day is one bit of the repeat mask
        mutableDays = if (isChecked) (1 shl which) or mutableDays else (1 shl which).inv() and mutableDays
      }
      .setPositiveButton(getString(R.string.ok)) { _, _ ->
        dayOfWeek = DaysOfWeek(mutableDays)
        // Same label rules as in onCreate, except that every-day is checked before splitting and
        // booleanArray is not touched here.
        if (dayOfWeek.toString(this, true).contains("Monday".toRegex())) {
          binding.tvRepeat.text = getString(R.string.Monday)
        } else if (dayOfWeek.toString(this, true).contains("Tuesday".toRegex())) {
          binding.tvRepeat.text = getString(R.string.Tuesday)
        } else if (dayOfWeek.toString(this, true).contains("Wednesday".toRegex())) {
          binding.tvRepeat.text = getString(R.string.Wednesday)
        } else if (dayOfWeek.toString(this, true).contains("Thursday".toRegex())) {
          binding.tvRepeat.text = getString(R.string.Thursday)
        } else if (dayOfWeek.toString(this, true).contains("Friday".toRegex())) {
          binding.tvRepeat.text = getString(R.string.Friday)
        } else if (dayOfWeek.toString(this, true).contains("Saturday".toRegex())) {
          binding.tvRepeat.text = getString(R.string.Saturday)
        } else if (dayOfWeek.toString(this, true).contains("Sunday".toRegex())) {
          binding.tvRepeat.text = getString(R.string.Sunday)
        } else if (dayOfWeek.toString(this, true)
            .equals(getText(R.string.every_day).toString(), ignoreCase = true)
        ) {
          binding.tvRepeat.text = dayOfWeek.toString(this, true)
        } else {
          val selectedDays = dayOfWeek.toString(this, true).split(" ")
          var repeatText = ""
          if (selectedDays.size == 1) {
            repeatText = selectedDays[0]
          } else {
            for (index in selectedDays.indices) {
              // Days are separated by a space, except after the last one
              val separator = if (index == selectedDays.size - 1) "" else " "
              if (selectedDays[index].contains("Mon".toRegex())) {
                repeatText += getString(R.string.Monday) + separator
              } else if (selectedDays[index].contains("Tue".toRegex())) {
                repeatText += getString(R.string.Tuesday) + separator
              } else if (selectedDays[index].contains("Wed".toRegex())) {
                repeatText += getString(R.string.Wednesday) + separator
              } else if (selectedDays[index].contains("Thu".toRegex())) {
                repeatText += getString(R.string.Thursday) + separator
              } else if (selectedDays[index].contains("Fri".toRegex())) {
                repeatText += getString(R.string.Friday) + separator
              } else if (selectedDays[index].contains("Sat".toRegex())) {
                repeatText += getString(R.string.Saturday) + separator
              } else if (selectedDays[index].contains("Sun".toRegex())) {
                repeatText += getString(R.string.Sunday) + separator
              }
            }
          }
          binding.tvRepeat.text = repeatText
        }
      }
      .setOnCancelListener { }
      .create()
    // The window exists once create() has run, so its size is set before show.
    val width = (resources.displayMetrics.widthPixels * 0.5).toInt()
    dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_repeat)
    dialog.show()
  }



  private fun requestGallery() {

  }

  fun getCheck(): Boolean {
    return check
  }
  fun getCount2(): Int {
    return count2
  }

  fun getCount(): Int {
    return count
  }

  /**
   * Throws if read before setAlarmtone2 has run, since alarmtone2 is lateinit.
   */
  fun getAlarmtone2(): Alarmtone {
    return alarmtone2
  }

  fun setAlarmtone2(alarmtone2: Alarmtone) {
    this.alarmtone2 = alarmtone2
  }

  fun setCount(count: Int) {
    this.count = count
  }

  fun setCount2(count2: Int) {
    this.count2 = count2
  }


  fun setCheck(check: Boolean) {
    this.check = check
  }

  fun getCheck2(): Boolean {
    return check2
  }

  fun setCheckPer(checkPer: Boolean) {
    this.checkPer = checkPer
  }

  fun getCheckPer(): Boolean {
    return checkPer
  }

  fun setCheck2(check2: Boolean) {
    this.check2 = check2
  }



  /**
   * Returns the live array the repeat dialog reads, not a copy.
   */
  fun getBooleanArray(): BooleanArray {
    return booleanArray
  }

  /**
   * Picks the wheel set from is24HourFormat, which must already be set.
   */
  fun view(alarmValue: AlarmValue) {
    if (is24HourFormat) {
      is24h(alarmValue)
    } else {
      is12h(alarmValue)
    }
  }


  /**
   * Read from the system setting in onCreate; false until then.
   */
  private var is24HourFormat = false
  /**
   * AM or PM text from the 12-hour wheel. It stays null in 24-hour mode, where selectedHour
   * ignores it.
   */
  private var isAmOrPm: String? = null
}
