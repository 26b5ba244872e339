/*
 * Runs the screen for creating one alarm. The user picks a time, repeat days, a ringtone, a label,
 * switch settings and a turn-off mode, and saving turns that state into an Alarm row inserted
 * through the content resolver. onCreate wires every control to listeners that write into instance
 * fields (hourOfDay, minuteOfHour, repeatMask and repeatDays, ringtoneUri, pendingMode). saveAlarm
 * reads those fields and the switches when Save is tapped or chosen in the back dialog, and
 * calculateAlarm turns the picked time and repeat days into the next firing Calendar. The
 * companion object holds static mode, math level and label-view state that other classes can
 * reach, so onCreate resets the dismiss mode and onDestroy releases the label view.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2
import com.bumptech.glide.Glide
import databinding.ActivityNewAlarmBinding
import databinding.DialogSaveAlarmBinding
import model.Alarm
import model.AlarmTone
import model.DaysOfWeek
import provider.AlarmContract
import utils.AdsHelper
import utils.LocaleHelper
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class NewAlarmScreenActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewAlarmBinding
    /**
     * Bit i is set while row i of the repeat dialog is checked, with row 0 Monday through row 6
     * Sunday; for example, Monday plus Wednesday gives 0b101 = 5.
     */
    private var repeatMask = 0
    /**
     * The picked alarm time in 24-hour form. onCreate overwrites both fields with the current
     * time, the picker callback and resetForm change them, and saveAlarm and calculateAlarm read
     * them.
     */
    private var hourOfDay = 0
    private var minuteOfHour = 0
    /**
     * Rebuilt from repeatMask only when the repeat dialog's OK is tapped, and that rebuilt value
     * is what saveAlarm stores.
     */
    private var repeatDays: DaysOfWeek = DaysOfWeek(0)
    /**
     * Empty until a ringtone pick yields a URI; saveAlarm passes the value to AlarmTone.fromString
     * either way.
     */
    private var ringtoneUri = ""
    /**
     * One Calendar reused by calculateAlarm, which changes it in place and hands this same
     * instance to the Alarm.
     */
    private val alarmCalendar: Calendar = Calendar.getInstance()
    /**
     * Set to false just before the ringtone picker opens, so the next onResume knows it is
     * returning from the picker and runs its one-time branch.
     */
    private var awaitingRingtone = true
    /**
     * Passed to the repeat dialog as its initial checked state. The expression (1 shl it) and 0 is
     * 0 for every index, so all seven days start unchecked.
     */
    private val repeatChecked = BooleanArray(7) { (1.shl(it) and 0) > 0 }
    /**
     * The turn-off mode confirmed with OK in the turn-off dialog, which saveAlarm stores. The
     * companion's dismissMode instead follows each tap inside that dialog.
     */
    private var pendingMode = "Default"
    /**
     * Hides the soft keyboard of the given view's window. It is called when the time picker or the
     * repeat dialog opens, so the label field's keyboard does not cover them.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Only the view's context is used. toggleSoftInput flips the keyboard's visibility rather than
     * always opening it.
     */
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Back and the toolbar's navigation icon never leave directly; they open a save-or-discard
     * dialog. Both buttons finish the activity, and Save inserts the alarm first.
     */
    override fun onBackPressed() {
        val quitDialogBinding = DialogSaveAlarmBinding.inflate(layoutInflater)
        val dialog = Dialog(this@NewAlarmScreenActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(quitDialogBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is 80% of the screen width (864 px on a 1080 px wide screen) and as tall as
        // its content.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        quitDialogBinding.btnSave.setOnClickListener {
            saveAlarm()
            dialog.dismiss()
            finish()
        }
        quitDialogBinding.btnDiscard.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The immersive flags are set on the decor view before super.onCreate;
        // onWindowFocusChanged later replaces them with the fuller set from hideSystemUi.
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        LocaleHelper.applyLocale(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityNewAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView and changes the process default Locale, which later
        // String.format calls and DateFormatSymbols() in this class then use.
        setEnglishLocale()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Exposes this screen's turn-off label through getLabelTextView while the screen exists;
        // onDestroy clears it.
        labelTextView = binding.tvTurnOffMode
        val calendar = Calendar.getInstance()
        // The form starts at the current time. At 19:05, hourOfDay is 19, the moon icon shows and
        // tvTime reads 19:05.
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        minuteOfHour = calendar.get(Calendar.MINUTE)
        // Moon from 18:00 on, as in the picker. Sun otherwise.
        if (hourOfDay >= 18) {
            binding.imgDayNight.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_moon
                )
            );
        } else {
            binding.imgDayNight.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_sun
                )
            );
        }
        // %02d pads to two digits, so 7 hours and 5 minutes show as 07:05.
        binding.tvTime.text = String.format("%02d:%02d", hourOfDay, minuteOfHour)
        // Built once with the start time in 24-hour mode. Its callback parameters shadow the
        // fields of the same names, so the fields are set through this@NewAlarmScreenActivity.
        val timePickerDialog = TimePickerDialog(
            this@NewAlarmScreenActivity,
            R.style.TimePickerTheme, { _, hourOfDay, minute ->
                binding.tvTime.text = String.format("%02d:%02d", hourOfDay, minute)
                if (hourOfDay >= 18) {
                    binding.imgDayNight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_moon
                        )
                    );
                } else {
                    binding.imgDayNight.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_sun
                        )
                    );
                }
                this@NewAlarmScreenActivity.hourOfDay = hourOfDay
                this@NewAlarmScreenActivity.minuteOfHour = minute
            }, hourOfDay, minuteOfHour, true
        )
        // The dialog itself is the listener for both relabeled buttons. Positive still delivers
        // the chosen time to the callback above, and negative closes without calling it.
        timePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.ok),
            timePickerDialog
        )
        timePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cancel),
            timePickerDialog
        )

        // The single dialog built above is shown on each tap, and the label field's keyboard is
        // hidden at the same time.
        binding.tvTime.setOnClickListener {
            timePickerDialog.show()
            hideKeyboard(binding.edLabel)
        }
        // Registered during onCreate, because the Activity Result API needs registration before
        // the activity starts. Only RESULT_OK with a non-null Intent updates the ringtone.
        val suggestedMelodyPickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val pickedRingtone: Intent? = result.data
                    if (pickedRingtone != null) {
                        setRingtoneFromIntent(pickedRingtone)
                    }
                }
            }
        binding.layoutRingtone.setOnClickListener {
            try {
                // Cleared before launching so that onResume, on return from the picker, restores
                // it and calls AppOpenManager.H().E() once. AppOpenManager.H().B() is called here
                // as its counterpart.
                awaitingRingtone = false
                AppOpenManager.H().B()
                // The picker is limited to alarm sounds and lists a Default entry, pointing at the
                // system default alarm URI, as well as a Silent entry.
                val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                intent.putExtra(
                    RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                )
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
                suggestedMelodyPickerLauncher.launch(intent)
            } catch (e: Exception) {
                // Any failure, such as no app handling ACTION_RINGTONE_PICKER, ends in a long
                // toast and no picker; awaitingRingtone then stays false.
                Toast.makeText(
                    this@NewAlarmScreenActivity,
                    getString(R.string.details_no_ringtone_picker),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        binding.layoutRepeat.setOnClickListener {
            hideKeyboard(binding.edLabel)
            showRepeatDialog()
        }
        // Save inserts the alarm and then finishes; Cancel finishes without saving; Reset only
        // clears the form.
        binding.btnSave.setOnClickListener {
            saveAlarm()
            finish()
        }
        binding.btnCancel.setOnClickListener {
            finish()
        }
        binding.btnReset.setOnClickListener {
            resetForm()
        }
        // The turn-off dialog is rebuilt on every tap and cannot be cancelled, so it closes only
        // through OK. While it is open, the companion's dismissMode holds the working choice.
        binding.layoutTurnOff.setOnClickListener {
            val turnOffBinding = Dialog(this)
            turnOffBinding.requestWindowFeature(Window.FEATURE_NO_TITLE)
            turnOffBinding.setCancelable(false)
            turnOffBinding.setContentView(R.layout.dialog_turn_off_alarm)
            turnOffBinding.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            turnOffBinding.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnOk: TextView = turnOffBinding.findViewById(R.id.btn_ok)
            val imgDefault: ImageView = turnOffBinding.findViewById(R.id.img_default)
            val imgShake: ImageView = turnOffBinding.findViewById(R.id.img_shake)
            val imgMath: ImageView = turnOffBinding.findViewById(R.id.img_math)
            // Regex(...).matches needs the whole string to equal the literal, so each check is an
            // exact comparison. The icon for the current dismissMode gets the selected image; if
            // dismissMode holds any other value, none does.
            if (Regex("Default").matches(dismissMode)) {
                Glide.with(this).load(R.drawable.ic_select_alarm).into(imgDefault)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgShake)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgMath)
            }
            if (Regex("Shake").matches(dismissMode)) {
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgDefault)
                Glide.with(this).load(R.drawable.ic_select_alarm).into(imgShake)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgMath)
            }
            if (Regex("Math").matches(dismissMode)) {
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgDefault)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgShake)
                Glide.with(this).load(R.drawable.ic_select_alarm).into(imgMath)
            }
            // Each tap moves the selection mark and updates dismissMode only; pendingMode and the
            // label change only on OK.
            imgDefault.setOnClickListener {
                Glide.with(this).load(R.drawable.ic_select_alarm).into(imgDefault)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgShake)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgMath)
                dismissMode = "Default"
            }
            imgShake.setOnClickListener {
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgDefault)
                Glide.with(this).load(R.drawable.ic_select_alarm).into(imgShake)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgMath)
                dismissMode = "Shake"
            }
            imgMath.setOnClickListener {
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgDefault)
                Glide.with(this).load(R.drawable.ic_unselect_alarm).into(imgShake)
                Glide.with(this).load(R.drawable.ic_select_alarm).into(imgMath)
                dismissMode = "Math"
            }
            btnOk.setOnClickListener {
                // Math and Shake open their own setup screens with a "create" extra; only Default
                // writes the label text here.
                pendingMode = dismissMode

                if (Regex("Math").matches(pendingMode)) {
                    val intent = Intent(this, MathScreenActivity::class.java)
                    intent.putExtra("checkScreen", "create")
                    startActivity(intent)
                }
                if (Regex("Default").matches(dismissMode)) {
                    binding.tvTurnOffMode.text = getString(R.string.Default)
                }
                if (Regex("Shake").matches(dismissMode)) {
                    val intent = Intent(this, AlarmShakeScreenActivity::class.java)
                    intent.putExtra("checkShake", "create")
                    startActivity(intent)
                }


                turnOffBinding.dismiss()
            }
            turnOffBinding.show()

        }
        // Reset at the end of onCreate because the companion value outlives earlier instances of
        // this screen, and the turn-off dialog reads it when it opens.
        dismissMode = "Default"
        loadBannerAd()
    }

    /**
     * Makes the paired call only on the first resume after the ringtone picker was launched, then
     * re-arms the flag.
     */
    override fun onResume() {
        super.onResume()
        if (!awaitingRingtone) {
            awaitingRingtone = true
            AppOpenManager.H().E()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Cleared only if the companion still points at this instance's view, so a newer instance
        // that replaced the reference keeps it.
        if (labelTextView === binding.tvTurnOffMode) {
            labelTextView = null
        }
        super.onDestroy()
    }

    /**
     * Immersive mode is applied again whenever the window regains focus, for example after a
     * dialog or the ringtone picker closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val window = window
            if (window != null) {
                val decorView: View = window.decorView
                hideSystemUi(decorView)
            }
        }
    }

    /**
     * Choosing Silent gives no picked URI, so Uri.parse receives null and throws. The label then
     * shows Unknown and ringtoneUri keeps its previous value. The same Unknown fallback covers a
     * null Ringtone or a failing getTitle.
     */
    private fun setRingtoneFromIntent(data: Intent) {
        // the selected ringtone
        val ringtone = data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)

        var name: String?
        val ringtonePath =
            ringtone?.toString()
        try {
            name = RingtoneManager.getRingtone(
                this, Uri.parse(ringtonePath)
            )
                .getTitle(this)
            binding.tvRingtone.text = name
        } catch (e: Exception) {
            name = getString(R.string.Unknown)
            binding.tvRingtone.text = name
        }
        if (ringtonePath != null) {
            ringtoneUri = ringtonePath
        }
    }

    private fun hideSystemUi(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // Hide navigation bar
                View.SYSTEM_UI_FLAG_FULLSCREEN  // Hide status bar
    }

    /**
     * Maps each Alarm field to its provider column key, and the capacity of 12 matches the twelve
     * puts. alarmtime is the next firing time in epoch milliseconds.
     */
    private fun toContentValues(item: Alarm): ContentValues {
        val values = ContentValues(12)
        values.put("enabled", item.isEnabled)
        values.put("hour", item.hour)
        values.put("minutes", item.minutes)
        values.put("daysofweek", item.daysOfWeek.coded)
        values.put("vibrate", item.isVibrate)
        values.put("message", item.label)
        values.put("alert", item.alarmTone.uriString)
        values.put("prealarm", item.isPrealarm)
        values.put("alarmtime", item.nextTime.timeInMillis)
        values.put("state", item.state)
        values.put("styleoff", item.styleOff)
        values.put("math", item.mathLevel)
        return values
    }


    private fun saveAlarm() {
        // mathLevel is static and can be set through setMathLevel. When the confirmed mode is
        // Default it is zeroed, so no leftover level is saved.
        if (Regex("Default").matches(pendingMode)) {
            mathLevel = 0;
        }

        val vibrate = binding.switchVibrate.isChecked
        val hour: Int = hourOfDay
        val minutes: Int = minuteOfHour
        val daysOfWeek: DaysOfWeek = repeatDays
        val prealarm: Boolean = binding.switchPrealarm.isChecked
        // An empty ringtoneUri, which is its value after a reset or when nothing was picked, is
        // handed to AlarmTone.fromString as is.
        val alarmTone = AlarmTone.fromString(ringtoneUri)
        val label: String = binding.edLabel.text.toString().trim()
        val deleteAfterUse: Boolean = binding.switchDeleteAfterUse.isChecked
        val stateNormal: String = "NormalSetState"
        // calculateAlarm runs here, so the stored next time is computed at save time, not when the
        // time was picked. The arguments follow the Alarm constructor's order.
        val item = Alarm(
            calculateAlarm(),
            stateNormal,
            -1,
            vibrate,
            hour,
            minutes,
            prealarm,
            alarmTone,
            deleteAfterUse,
            label,
            daysOfWeek,
            pendingMode,
            mathLevel.toString()
        )
        // requireNotNull throws IllegalArgumentException if the provider returns null, and parseId
        // fails if the returned URI does not end in a numeric id.
        ContentUris.parseId(
            requireNotNull(
                contentResolver.insert(
                    AlarmContract.Columns.contentUri(), toContentValues(item)
                )
            )
        )
    }

    /**
     * Sets English as the JVM default Locale and also sets it in place on the base resources'
     * configuration object.
     */
    private fun setEnglishLocale() {
        val languageToLoad = "en" // Set language code

        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)

        val config: Configuration = baseContext.resources.configuration
        config.setLocale(locale)

        createConfigurationContext(config)
    }

    /**
     * Moves c to the next firing. A time already past today moves to tomorrow, and then
     * daysToNextAlarm may push it on to the next repeat day. At 10:00, a 07:30 alarm becomes
     * tomorrow at 07:30, and a delta of 2 makes it 07:30 three days from now.
     */
    private fun adjustToFuture(c: Calendar) {
        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DAY_OF_YEAR, 1)
        }
        val delta: Int = repeatDays.daysToNextAlarm(c)
        if (delta > 0) {
            // Adding to DAY_OF_WEEK moves the date forward by whole days, as DAY_OF_YEAR does,
            // crossing week, month and year ends.
            c.add(Calendar.DAY_OF_WEEK, delta)
        }
    }

    /**
     * Only the time-of-day fields are set, with seconds and milliseconds zeroed so the alarm falls
     * on the minute; the date comes from alarmCalendar's current value.
     */
    private fun calculateAlarm(): Calendar {
        val c = alarmCalendar
        c.set(Calendar.HOUR_OF_DAY, hourOfDay)
        c.set(Calendar.MINUTE, minuteOfHour)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        adjustToFuture(c)
        return c
    }

    /**
     * Returns the form to 00:00 with no label, repeat days or ringtone and with vibrate and
     * prealarm off; the repeat dialog's boxes are cleared too.
     */
    private fun resetForm() {
        binding.tvTime.text = getString(R.string.time_picker_00)
        binding.edLabel.text?.clear()
        binding.tvRepeat.text = getString(R.string.tap_here)
        binding.tvRingtone.text = getString(R.string.tap_here)
        binding.switchVibrate.isChecked = false
        binding.switchPrealarm.isChecked = false
        hourOfDay = 0
        minuteOfHour = 0
        // The icon uses the hour after it is zeroed above, so it matches the reset time.
        if (hourOfDay > 18) {
            binding.imgDayNight.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_moon
                )
            );
        } else {
            binding.imgDayNight.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_sun
                )
            );
        }
        // The mask, the DaysOfWeek and the checked array are reset together, so the dialog, the
        // mask it edits and the saved days agree.
        repeatDays = DaysOfWeek(0)
        repeatMask = 0
        repeatChecked.fill(false)
        ringtoneUri = ""
    }
    /**
     * Calls d_2.p().u only when AdsHelper.canShowAds allows it; otherwise the banner view from the
     * ads module is hidden.
     */
    private fun loadBannerAd() {
        if (AdsHelper.canShowAds(this)) {
            d_2.p().u(this, resources.getString(R.string.ads_admob_banner_all), m_2.a)
        } else {
            findCachedView(ads.R.id.banner).visibility = View.GONE
        }
    }

    /**
     * Checking row day sets bit (1 shl day) in repeatMask, and unchecking clears it, so Friday
     * (row 4) toggles 16. OK builds repeatDays from the mask and writes a readable summary into
     * tvRepeat.
     */
    private fun showRepeatDialog() {
        val days = arrayOf(
            getString(R.string.Monday), getString(R.string.Tuesday), getString(R.string.Wednesday), getString(
                R.string.Thursday
            ), getString(R.string.Friday), getString(R.string.Saturday), getString(R.string.Sunday)
        )
        val daysOfWeek = DateFormatSymbols().weekdays
        val builder = AlertDialog.Builder(this@NewAlarmScreenActivity, R.style.DialogRepeat)
            .setTitle(getString(R.string.repeat)).setMultiChoiceItems(
                days,
                repeatChecked
            ) { _: DialogInterface?, day: Int, checked: Boolean ->
                repeatMask =
                    if (checked) repeatMask or (1 shl day) else repeatMask and (1 shl day).inv()
                Log.e("TAG", "booleanArray " + repeatChecked[0] + " " + day + checked)
            }
            .setPositiveButton(getString(R.string.ok)) { _: DialogInterface?, _: Int ->
                repeatDays = DaysOfWeek(repeatMask)
                // When toDisplayString returns exactly an English day name, the localized resource
                // string for that day is shown instead.
                if (Regex("Monday").matches(
                        repeatDays.toDisplayString(
                            this@NewAlarmScreenActivity, true
                        )
                    )
                ) {
                    binding.tvRepeat.text = getString(R.string.Monday)
                } else if (Regex("Tuesday").matches(
                        repeatDays.toDisplayString(
                            this@NewAlarmScreenActivity, true
                        )
                    )
                ) {
                    binding.tvRepeat.text = getString(R.string.Tuesday)
                } else if (Regex("Wednesday").matches(
                        repeatDays.toDisplayString(
                            this@NewAlarmScreenActivity, true
                        )
                    )
                ) {
                    binding.tvRepeat.text = getString(R.string.Wednesday)
                } else if (Regex("Thursday").matches(
                        repeatDays.toDisplayString(
                            this@NewAlarmScreenActivity, true
                        )
                    )
                ) {
                    binding.tvRepeat.text = getString(R.string.Thursday)
                } else if (Regex("Friday").matches(
                        repeatDays.toDisplayString(
                            this@NewAlarmScreenActivity, true
                        )
                    )
                ) {
                    binding.tvRepeat.text = getString(R.string.Friday)
                } else if (Regex("Saturday").matches(
                        repeatDays.toDisplayString(
                            this@NewAlarmScreenActivity, true
                        )
                    )
                ) {
                    binding.tvRepeat.text = getString(R.string.Saturday)
                } else if (Regex("Sunday").matches(
                        repeatDays.toDisplayString(
                            this@NewAlarmScreenActivity, true
                        )
                    )
                ) {
                    binding.tvRepeat.text = getString(R.string.Sunday)
                } else {
                    // Otherwise the text is split on commas, and each piece equal to a
                    // three-letter English abbreviation is replaced by its localized name, with
                    // commas between names but none after the last. For example, ["Mon","Fri"]
                    // gives Monday,Friday in English. A single piece that matches nothing is shown
                    // unchanged.
                    val arrayDay = repeatDays.toDisplayString(this@NewAlarmScreenActivity, true).split(",")
                    var list = ""
                    Log.e("array", arrayDay.get(0).toString())
                    if (arrayDay.size == 1) {
                        list += arrayDay.get(0)
                    } else {
                        for (i in 0..<arrayDay.size) {
                            val day: String = arrayDay.get(i)
                            if (Regex("Mon").matches(day)) {
                                if (i == arrayDay.size - 1) {
                                    list += getString(R.string.Monday)
                                } else {
                                    list += getString(R.string.Monday) + ","
                                }
                            }

                            if (Regex("Tue").matches(day)) {
                                if (i == arrayDay.size - 1) {
                                    list += getString(R.string.Tuesday)
                                } else {
                                    list += getString(R.string.Tuesday) + ","
                                }
                            }

                            if (Regex("Wed").matches(day)) {
                                if (i == arrayDay.size - 1) {
                                    list += getString(R.string.Wednesday)
                                } else {
                                    list += getString(R.string.Wednesday) + ","
                                }
                            }
                            if (Regex("Thu").matches(day)) {
                                if (i == arrayDay.size - 1) {
                                    list += getString(R.string.Thursday)
                                } else {
                                    list += getString(R.string.Thursday) + ","
                                }
                            }
                            if (Regex("Fri").matches(day)) {
                                if (i == arrayDay.size - 1) {
                                    list += getString(R.string.Friday)
                                } else {
                                    list += getString(R.string.Friday) + ","
                                }
                            }
                            if (Regex("Sat").matches(day)) {
                                if (i == arrayDay.size - 1) {
                                    list += getString(R.string.Saturday)
                                } else {
                                    list += getString(R.string.Saturday) + ","
                                }
                            }
                            if (Regex("Sun").matches(day)) {
                                if (i == arrayDay.size - 1) {
                                    list += getString(R.string.Sunday)
                                } else {
                                    list += getString(R.string.Sunday) + ","
                                }
                            }
                        }
                    }
                    binding.tvRepeat.text = list
                }
            }.setOnCancelListener { }.create()

        // Set custom width for the dialog
        val widthFraction = 0.5 // half of the screen width
        // Half the screen width (540 px on a 1080 px screen); window is available here because
        // create() has already run.
        val screenWidth = resources.displayMetrics.widthPixels
        val dialogWidth = (screenWidth * widthFraction).toInt()
        builder.window!!.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        builder.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_repeat)

        builder.show()
    }

    /**
     * Static state shared by every instance and reachable from other classes without one; it lasts
     * as long as the process, not the activity.
     */
    companion object {
        /**
         * Saved as text in the alarm's math column; saveAlarm zeroes it when the confirmed mode is
         * Default.
         */
        private var mathLevel  = 0
        /**
         * The turn-off dialog's working selection; setDismissMode lets other classes change it.
         */
        private var dismissMode = "Default"
        /**
         * Points at the live screen's tvTurnOffMode between onCreate and onDestroy, and is null
         * otherwise.
         */
        private var labelTextView: TextView? = null

        /**
         * Returns null when no instance of this screen has set the label or after it was
         * destroyed.
         */
        fun getLabelTextView(): TextView? {
            return labelTextView
        }

        fun setMathLevel(level: Int) {
            mathLevel = level
        }

        fun setDismissMode(mode: String) {
            dismissMode = mode
        }
    }

    /**
     * Maps view ids to views, so each id is looked up with findViewById only once; entries stay
     * for the activity's lifetime.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(id) { findViewById(id) }
    }


}
