/*
 * Edits an existing alarm passed in the intent under "alarm": onCreate fills the time, label,
 * style, repeat days, ringtone and switches from it, then wires each row to a dialog or picker.
 * The dialogs write into this activity's fields rather than into the alarm: the time picker sets
 * hour and minute, the repeat dialog sets repeatBits and then repeatSchedule, the ringtone picker
 * sets ringtoneUri, and the style dialog sets the shared selectedStyle. Nothing reaches storage
 * until the save dialog is confirmed. At that point saveAlarm builds a new AlarmData from those
 * fields and the switches, computes the next fire time, and merges the result into the repository
 * entry with the same id. The delete dialog removes that entry instead, and both paths finish the
 * activity.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import databinding.ActivityEditAlarmBinding
import databinding.DialogDeleteBinding
import databinding.DialogExitBinding
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2
import com.bumptech.glide.Glide
import repository.AlarmRepository
import f.b_2
import model.AlarmData
import model.RepeatDays
import model.RingtoneSource
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import org.koin.java.KoinJavaComponent
import util.LanguageHelper
import util.NetworkUtil
import ads.BannerIds

/**
 * Keeps the edited values in its own fields until save. Of the incoming AlarmData, only its id is
 * reused when saving; everything else is rebuilt from the fields and switches.
 */
class EditAlarmScreenActivity : b_2() {

    private lateinit var binding: ActivityEditAlarmBinding
    /**
     * Hour in 24-hour form (0–23) with minute; both are seeded from the alarm in onCreate, so
     * saving without opening the time picker keeps the original time.
     */
    private var hour = 0
    private var minute = 0
    /**
     * Bit i set means row i of the repeat dialog is checked, with row 0 being Monday and row 6
     * Sunday. Toggles change this value immediately.
     */
    private var repeatBits = 0
    private var initialRepeatBits = 0
    /**
     * Changed only by setRingtoneFromIntent when the picker returns a non-null uri; saveAlarm
     * wraps it with RingtoneSource.of.
     */
    private var ringtoneUri = ""
    /**
     * The committed repeat schedule, replaced only when the repeat dialog's OK is pressed;
     * buildAlarmCalendar and saveAlarm read this rather than repeatBits.
     */
    private var repeatSchedule = RepeatDays(0)
    private val alarmRepository: AlarmRepository by lazy {
        KoinJavaComponent.getKoin().get()
    }
    /**
     * Captured once at creation. buildAlarmCalendar writes the alarm time into a copy of it.
     */
    private val currentCalendar: Calendar = Calendar.getInstance()

    // False while the ringtone picker is open; app-open ads are re-enabled on the next resume.
    private var skipAdOnResume = true
    /**
     * The style that saveAlarm writes; it is copied from selectedStyle when the style dialog's OK
     * is pressed and again when the save dialog is confirmed.
     */
    private var pendingStyle: Int = R.string.Default

    /**
     * Companion fields outlive the activity instance and are shared by every instance; labelView
     * points at this screen's styleText after onCreate, and saveAlarm stores pickerIndex as text.
     */
    companion object {
        var pickerIndex: Int = 0
        var labelView: TextView? = null
        var selectedStyle: Int = R.string.Default
    }

    /**
     * Applies hide-navigation and immersive-sticky before super.onCreate; onWindowFocusChanged
     * applies the fuller flag set later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        LanguageHelper.setLanguage(baseContext)

        super.onCreate(savedInstanceState)
        binding = ActivityEditAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        labelView = binding.styleText

        // Runs after setContentView, so the layout is already inflated when the default locale
        // changes.
        setEnglishLocale()

        // When the intent has no extras, only the banner is set up, and none of the row listeners
        // below are attached.
        val inflatedAlarm = intent.extras?.let { extras ->
            extras.getSerializable("alarm") as AlarmData
        }
        if (inflatedAlarm == null) {
            loadBannerAd()
            return
        }

        repeatBits = inflatedAlarm.repeat.bits
        repeatSchedule = inflatedAlarm.repeat
        initialRepeatBits = inflatedAlarm.repeat.bits

        // %02d pads both parts, so 7 and 5 show as 07:05.
        binding.timeText.text = String.format("%02d:%02d", inflatedAlarm.hour, inflatedAlarm.minute)

        if (inflatedAlarm.label.isNotEmpty()) {
            binding.edLabel.setText(inflatedAlarm.label)
            val text = binding.edLabel.getText()
            if (text != null) {
                // Places the cursor after the existing label text so typing appends to it.
                binding.edLabel.setSelection(text.length)
            }
        }

        val styleRes = inflatedAlarm.style
        // Any stored style other than "Default" or "Shake" is shown and selected as Math.
        if (styleRes.matches("Default".toRegex())) {
            binding.styleText.text = resources.getString(R.string.Default)
            selectedStyle = R.string.Default
        } else {
            if (inflatedAlarm.style.matches("Shake".toRegex())) {
                binding.styleText.text = resources.getString(R.string.Shake)
                selectedStyle = R.string.Shake
            } else {
                binding.styleText.text = resources.getString(R.string.Math)
                selectedStyle = R.string.Math
            }
        }

        // If describe returns exactly a full English day name, that single day is shown with the
        // app's localized string; any other result goes through the comma-splitting branch below.
        if (inflatedAlarm.repeat.describe(this, true).matches("Monday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Monday))
        } else if (inflatedAlarm.repeat.describe(this, true).matches("Tuesday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Tuesday))
        } else if (inflatedAlarm.repeat.describe(this, true).matches("Wednesday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Wednesday))
        } else if (inflatedAlarm.repeat.describe(this, true).matches("Thursday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Thursday))
        } else if (inflatedAlarm.repeat.describe(this, true).matches("Friday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Friday))
        } else if (inflatedAlarm.repeat.describe(this, true).matches("Saturday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Saturday))
        } else if (inflatedAlarm.repeat.describe(this, true).matches("Sunday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Sunday))
        } else {
            // Each comma-separated piece that equals a three-letter abbreviation is replaced by
            // the full localized name, with commas between them. For example, "Mon,Wed" becomes
            // the Monday string, a comma and the Wednesday string. Pieces matching no abbreviation
            // are dropped, while a result with no comma is shown as it is.
            val array =
                inflatedAlarm.repeat.describe(this, true).split(",")
            var repeatText = ""
            Log.e("array", array[0].toString())
            if (array.size == 1) {
                repeatText += array[0]
            } else {
                for (i in array.indices) {
                    if (array.size - 1 == i) {
                        if (array[i].matches("Mon".toRegex())) {
                            repeatText += getString(R.string.Monday)
                        } else if (array[i].matches("Tue".toRegex())) {
                            repeatText += getString(R.string.Tuesday)
                        } else if (array[i].matches("Wed".toRegex())) {
                            repeatText += getString(R.string.Wednesday)
                        } else if (array[i].matches("Thu".toRegex())) {
                            repeatText += getString(R.string.Thursday)
                        } else if (array[i].matches("Fri".toRegex())) {
                            repeatText += getString(R.string.Friday)
                        } else if (array[i].matches("Sat".toRegex())) {
                            repeatText += getString(R.string.Saturday)
                        } else if (array[i].matches("Sun".toRegex())) {
                            repeatText += getString(R.string.Sunday)
                        }
                    } else {
                        if (array[i].matches("Mon".toRegex())) {
                            repeatText += getString(R.string.Monday) + ","
                        } else if (array[i].matches("Tue".toRegex())) {
                            repeatText += getString(R.string.Tuesday) + ","
                        } else if (array[i].matches("Wed".toRegex())) {
                            repeatText += getString(R.string.Wednesday) + ","
                        } else if (array[i].matches("Thu".toRegex())) {
                            repeatText += getString(R.string.Thursday) + ","
                        } else if (array[i].matches("Fri".toRegex())) {
                            repeatText += getString(R.string.Friday) + ","
                        } else if (array[i].matches("Sat".toRegex())) {
                            repeatText += getString(R.string.Saturday) + ","
                        } else if (array[i].matches("Sun".toRegex())) {
                            repeatText += getString(R.string.Sunday) + ","
                        }
                    }
                }
            }
            binding.repeatText.setText(repeatText)
        }

        // The title comes from whatever RingtoneManager resolves for the stored uri.
        binding.ringtoneText.setText(
            RingtoneManager.getRingtone(
                this,
                Uri.parse(inflatedAlarm.ringtone.uri)
            ).getTitle(this)
                .toString()
        )
        binding.enabledSwitch.isChecked = inflatedAlarm.enabled
        binding.vibrateSwitch.isChecked = inflatedAlarm.vibrate
        binding.snoozeSwitch.isChecked = inflatedAlarm.snoozeEnabled


        // Evening is 18:00 or later, so 18:00 gets the moon icon while 03:00 and 17:59 get the sun
        // icon.
        if (inflatedAlarm.hour >= 18) {
            binding.periodIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@EditAlarmScreenActivity,
                    R.drawable.ic_moon
                )
            )
        } else {
            binding.periodIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@EditAlarmScreenActivity,
                    R.drawable.ic_sun
                )
            )
        }


        hour = inflatedAlarm.hour
        minute = inflatedAlarm.minute

        // Updates the shown time, the period icon and the hour and minute fields together, so the
        // text and the saved values stay in step.
        val dialogListener =
            TimePickerDialog.OnTimeSetListener { _: TimePicker, hour2: Int, minute2: Int ->
                binding.timeText.text = String.format("%02d:%02d", hour2, minute2)

                if (hour2 >= 18) {
                    binding.periodIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@EditAlarmScreenActivity,
                            R.drawable.ic_moon
                        )
                    )
                } else {
                    binding.periodIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@EditAlarmScreenActivity,
                            R.drawable.ic_sun
                        )
                    )
                }

                hour = hour2
                minute = minute2
            }

        // Opens on the alarm's stored time rather than on the current fields, in 24-hour mode.
        val timePicker = TimePickerDialog(
            this,
            R.style.TimePickerTheme,
            dialogListener,
            inflatedAlarm.hour,
            inflatedAlarm.minute,
            true
        )

        // TimePickerDialog is itself the click listener, so these calls only relabel the buttons
        // with app strings; the positive button still delivers onTimeSet.
        timePicker.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.ok),
            timePicker
        )
        timePicker.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cancel),
            timePicker
        )
        binding.timeText.setOnClickListener { v ->
            val window = timePicker.window
            window?.setBackgroundDrawableResource(R.drawable.boder_dialog)
            timePicker.show()
            hideKeyboard(binding.edLabel)
        }

        // Registered during onCreate, because activity result launchers must be registered before
        // the activity is started. Results other than RESULT_OK, such as a back press, leave the
        // ringtone unchanged.
        val ringtoneLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data -> setRingtoneFromIntent(data) }
            }
        }

        binding.ringtoneButton.setOnClickListener {
            try {
                // Clearing the flag makes the next onResume, which follows the picker's return,
                // take its branch.
                skipAdOnResume = false
                AppOpenManager.H().B()
                val type = RingtoneManager.TYPE_ALARM
                // Asks for alarm-type sounds and lists both a default entry, pointing at the
                // system default alarm uri, and a silent entry.
                val i = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                i.putExtra(
                    RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,
                    true
                )
                i.putExtra(
                    RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                    RingtoneManager.getDefaultUri(type)
                )
                i.putExtra(
                    RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT,
                    true
                )
                i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type)
                ringtoneLauncher.launch(i)
            } catch (_: Exception) {
                Toast.makeText(
                    this,
                    getString(R.string.details_no_ringtone_picker),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.repeatButton.setOnClickListener { v ->
            hideKeyboard(binding.edLabel)
            showRepeatDialog()
        }
        // Delete and save both use the AlarmData from the intent so they act on the same
        // repository id.
        binding.deleteButton.setOnClickListener { v ->
            showDeleteDialog(inflatedAlarm)
        }
        binding.saveButton.setOnClickListener { v ->
            showSaveDialog(inflatedAlarm)
        }

        binding.styleButton.setOnClickListener{ v -> showStyleDialog() }

        loadBannerAd()


    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (!skipAdOnResume) {
            // The flag is reset before acting, so only the first resume after the picker runs this
            // branch.
            skipAdOnResume = true
            AppOpenManager.H().E()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applies the full immersive flags each time the window regains focus, for example
        // after a dialog or the ringtone picker closes.
        if (hasFocus) {
            hideWindowSystemUi(window)
        }
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses the given view's window token; flags 0 means no extra hide conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun setRingtoneFromIntent(data: Intent) {
        // The picked uri can be null, for instance when the silent entry is chosen.
        val uri = data
            .getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            ?.toString()
        // Any exception while resolving a title, including one from a null uri or a null ringtone,
        // shows the Unknown string instead.
        try {
            binding.ringtoneText.text = RingtoneManager.getRingtone(this, Uri.parse(uri)).getTitle(this)
                .toString()
        } catch (_: Exception) {
            binding.ringtoneText.text = getString(R.string.Unknown)
        }
        // A null pick updates only the label, and the previous ringtoneUri is kept.
        if (uri != null) {
            ringtoneUri = uri
        }
    }

    private fun showSaveDialog(alarmData: AlarmData) {
        val binding: DialogExitBinding = DialogExitBinding.inflate(layoutInflater)
        val dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.getRoot())

        val window = dialog.getWindow()

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px, and its
        // height wraps its content.
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.getWindow()!!.setLayout(width, height)

        binding.btnConfirm.setOnClickListener { v: View? ->
            pendingStyle = selectedStyle
            saveAlarm(alarmData)
            dialog.dismiss()
            // Finishes even if saveAlarm found no repository entry for the id.
            finish()
        }
        binding.btnCancel.setOnClickListener { v: View? -> dialog.dismiss() }

        dialog.show()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun isDayRepeating(day: Int): Boolean {
        // Tests one bit. With repeatBits 5 (binary 101), day 2 gives mask 4, and 5 and 4 is 4, so
        // the result is true; day 1 gives mask 2, and 5 and 2 is 0, so the result is false.
        return (repeatBits and (1 shl day)) > 0
    }

    private fun hideWindowSystemUi(window: Window?) {
        if (window != null) {
            hideSystemUi(window.getDecorView())
        }
    }

    private fun hideSystemUi(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Seconds and milliseconds are zeroed so the alarm lands exactly on the minute. An alarm for
     * 07:00 edited at 07:00:30 is therefore already in the past and moves to the next day.
     */
    private fun buildAlarmCalendar(): Calendar {
        // A copy, so advanceToNextOccurrence can still compare it with the unchanged currentCalendar.
        val result = currentCalendar.clone() as Calendar
        result[Calendar.HOUR_OF_DAY] = hour
        result[Calendar.MINUTE] = minute
        result[Calendar.SECOND] = 0
        result[Calendar.MILLISECOND] = 0
        advanceToNextOccurrence(result)
        return result
    }

    /**
     * Pushes a time that is earlier than the moment the activity was created to the next day, for
     * example 07:00 when the screen opened at 22:00. It then adds however many days
     * repeatSchedule.daysUntilNext reports. Adding to DAY_OF_WEEK advances the date by that many
     * days and carries into following weeks and months.
     */
    private fun advanceToNextOccurrence(calendar: Calendar) {
        if (calendar.before(currentCalendar)) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        val daysToAdd = repeatSchedule.daysUntilNext(calendar)
        if (daysToAdd > 0) {
            calendar.add(Calendar.DAY_OF_WEEK, daysToAdd)
        }
    }

    private fun saveAlarm(original: AlarmData) {
        // Only the Default style resets the shared pickerIndex to 0; for Shake and Math, the value
        // already held in the companion field is saved.
        if (getString(pendingStyle).matches(getString(R.string.Default).toRegex())) {
            pickerIndex = 0
        }

        // Maps the localized style string back to the stored English key; anything that is neither
        // Default nor Shake is stored as "Math".
        val alarmStyle = if (getString(pendingStyle).matches(getString(R.string.Default).toRegex())) {
            "Default"
        } else {
            if (getString(pendingStyle).matches(getString(R.string.Shake).toRegex())) {
                "Shake"
            } else {
                "Math"
            }
        }

        // Positional arguments: the state text follows the enabled switch, the label is trimmed,
        // and id comes from the original so the update targets the same entry.
        val updated = AlarmData(
            buildAlarmCalendar(),
            if (binding.enabledSwitch.isChecked) "NormalSetState" else "DisabledState",
            original.id,
            binding.enabledSwitch.isChecked,
            hour,
            minute,
            binding.vibrateSwitch.isChecked,
            RingtoneSource.of(ringtoneUri),
            binding.snoozeSwitch.isChecked,
            binding.edLabel.getText().toString().trim(),
            repeatSchedule,
            alarmStyle,
            pickerIndex.toString()
        )

        // When the repository has no entry for the id, nothing is written; otherwise the stored
        // alarm is merged with the new values.
        alarmRepository[original.id]?.update { alarm -> alarm.mergeWith(updated) }
    }

    private fun showStyleDialog() {
        val dialog = Dialog(this@EditAlarmScreenActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so OK is the only way out, and each tap before it has already changed
        // selectedStyle.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_turn_off_alarm)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnOk = dialog.findViewById<TextView>(R.id.btn_ok)
        val btnDefault = dialog.findViewById<ImageView>(R.id.img_default)
        val btnShake = dialog.findViewById<ImageView>(R.id.img_shake)
        val btnMath = dialog.findViewById<ImageView>(R.id.img_math)

        // The three checks compare localized strings, so exactly one icon is marked as selected
        // when selectedStyle is one of the three style strings.
        if (getString(selectedStyle).matches(getString(R.string.Default).toRegex())) {
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_select_alarm).into(btnDefault)
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnShake)
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnMath)
        }
        if (getString(selectedStyle).matches(getString(R.string.Shake).toRegex())) {
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnDefault)
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_select_alarm).into(btnShake)
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnMath)
        }
        if (getString(selectedStyle).matches(getString(R.string.Math).toRegex())) {
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnDefault)
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnShake)
            Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_select_alarm).into(btnMath)
        }

        btnDefault.setOnClickListener { selectDefaultStyle(btnDefault, btnShake, btnMath, it) }
        btnShake.setOnClickListener { selectShakeStyle(btnDefault, btnShake, btnMath, it) }
        btnMath.setOnClickListener { selectMathStyle(btnDefault, btnShake, btnMath, it) }
        btnOk.setOnClickListener { onStyleDialogConfirm(dialog, it) }

        dialog.show()
    }

    /**
     * Marks only the default image as selected and records Default in the shared selectedStyle;
     * the dialog stays open.
     */
    private fun selectDefaultStyle(btnDefault: ImageView, btnShake: ImageView, btnMath: ImageView, v: View) {
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_select_alarm).into(btnDefault)
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnShake)
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnMath)
        selectedStyle = R.string.Default
    }

    /**
     * Same as selectDefaultStyle, but selects the shake image and records Shake.
     */
    private fun selectShakeStyle(btnDefault: ImageView, btnShake: ImageView, btnMath: ImageView, v: View) {
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnDefault)
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_select_alarm).into(btnShake)
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnMath)
        selectedStyle = R.string.Shake
    }

    /**
     * Same as selectDefaultStyle, but selects the math image and records Math.
     */
    private fun selectMathStyle(btnDefault: ImageView, btnShake: ImageView, btnMath: ImageView, v: View) {
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnDefault)
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_unselect_alarm).into(btnShake)
        Glide.with(this@EditAlarmScreenActivity).load(R.drawable.ic_select_alarm).into(btnMath)
        selectedStyle = R.string.Math
    }

    /**
     * Math and Shake each open their own screen with an "edit" extra, while Default updates the
     * style label here. For Math and Shake the label is left as is; labelView in the companion
     * refers to the same view.
     */
    private fun onStyleDialogConfirm(dialog: Dialog, v: View) {
        pendingStyle = selectedStyle

        if (getString(pendingStyle).matches(getString(R.string.Math).toRegex())) {
            val mathIntent = Intent(this@EditAlarmScreenActivity, MathScreenActivity::class.java)
            mathIntent.putExtra("checkScreen", "edit")
            startActivity(mathIntent)
        }

        if (getString(selectedStyle).matches(getString(R.string.Default).toRegex())) {
            binding.styleText.setText(getString(R.string.Default))
        }

        if (getString(selectedStyle).matches(getString(R.string.Shake).toRegex())) {
            val shakeIntent = Intent(this@EditAlarmScreenActivity, AlarmShakeScreenActivity::class.java)
            shakeIntent.putExtra("checkShake", "edit")
            startActivity(shakeIntent)
        }
        dialog.dismiss()
    }

    private fun showRepeatDialog() {
        // Seeds each row's checkbox from the matching bit of repeatBits, so index 0 is the Monday
        // row and index 6 the Sunday row.
        val checked = BooleanArray(7)
        for (i in checked.indices) {
            checked[i] = isDayRepeating(i)
        }
        val dayNames = DateFormatSymbols().weekdays
        val items = arrayOf(
            getString(R.string.Monday),
            getString(R.string.Tuesday),
            getString(R.string.Wednesday),
            getString(R.string.Thursday),
            getString(R.string.Friday),
            getString(R.string.Saturday),
            getString(R.string.Sunday)
        )
        val dialog = AlertDialog.Builder(this, R.style.DialogRepeat)
            .setTitle(getString(R.string.repeat))
            .setMultiChoiceItems(items, checked, this::onRepeatDayToggled)
            .setPositiveButton(getString(R.string.ok), this::onRepeatDialogOk)
            .setOnCancelListener(this::onRepeatDialogCancel)
            .create()
        // The repeat dialog is half the screen width and wraps its height.
        val width = (resources.displayMetrics.widthPixels * 0.5).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.getWindow()!!.setLayout(width, height)
        dialog.window?.setBackgroundDrawableResource(R.drawable.boder_dialog)
        dialog.show()
    }

    private fun onRepeatDayToggled(
        di: DialogInterface,
        day: Int,
        isChecked: Boolean
    ) {
        // Sets or clears the row's bit. For example, with repeatBits 9 (binary 1001), unchecking
        // day 3 clears mask 8 and leaves 1, and checking day 1 gives 11.
        val mask = 1 shl day
        repeatBits = if (isChecked) repeatBits or mask else repeatBits and mask.inv()
    }

    private fun onRepeatDialogOk(di: DialogInterface, which: Int) {
        // Commits the toggled bits; the label text below is rebuilt with the same rules as in
        // onCreate.
        repeatSchedule = RepeatDays(repeatBits)
        if (repeatSchedule.describe(this, true).matches("Monday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Monday))
        } else if (repeatSchedule.describe(this, true)
                .matches("Tuesday".toRegex())
        ) {
            binding.repeatText.setText(getString(R.string.Tuesday))
        } else if (repeatSchedule.describe(this, true).matches("Wednesday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Wednesday))
        } else if (repeatSchedule.describe(this, true).matches("Thursday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Thursday))
        } else if (repeatSchedule.describe(this, true).matches("Friday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Friday))
        } else if (repeatSchedule.describe(this, true).matches("Saturday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Saturday))
        } else if (repeatSchedule.describe(this, true).matches("Sunday".toRegex())) {
            binding.repeatText.setText(getString(R.string.Sunday))
        } else {
            val array = repeatSchedule.describe(this, true).split(",")

            var repeatText = ""
            Log.e("array", array[0].toString())
            if (array.size == 1) {
                repeatText += array[0]
            } else {
                for (i in array.indices) {
                    if (array.size - 1 == i) {
                        if (array[i].matches("Mon".toRegex())) {
                            repeatText += getString(R.string.Monday)
                        } else if (array[i].matches("Tue".toRegex())) {
                            repeatText += getString(R.string.Tuesday)
                        } else if (array[i].matches("Wed".toRegex())) {
                            repeatText += getString(R.string.Wednesday)
                        } else if (array[i].matches("Thu".toRegex())) {
                            repeatText += getString(R.string.Thursday)
                        } else if (array[i].matches("Fri".toRegex())) {
                            repeatText += getString(R.string.Friday)
                        } else if (array[i].matches("Sat".toRegex())) {
                            repeatText += getString(R.string.Saturday)
                        } else if (array[i].matches("Sun".toRegex())) {
                            repeatText += getString(R.string.Sunday)
                        }
                    } else {
                        if (array[i].matches("Mon".toRegex())) {
                            repeatText += getString(R.string.Monday) + ","
                        } else if (array[i].matches("Tue".toRegex())) {
                            repeatText += getString(R.string.Tuesday) + ","
                        } else if (array[i].matches("Wed".toRegex())) {
                            repeatText += getString(R.string.Wednesday) + ","
                        } else if (array[i].matches("Thu".toRegex())) {
                            repeatText += getString(R.string.Thursday) + ","
                        } else if (array[i].matches("Fri".toRegex())) {
                            repeatText += getString(R.string.Friday) + ","
                        } else if (array[i].matches("Sat".toRegex())) {
                            repeatText += getString(R.string.Saturday) + ","
                        } else if (array[i].matches("Sun".toRegex())) {
                            repeatText += getString(R.string.Sunday) + ","
                        }
                    }
                }
            }

            binding.repeatText.setText(repeatText)
        }
    }

    private fun onRepeatDialogCancel(di: DialogInterface) {
    }

    /**
     * Uses the same 80% width and transparent background as the save dialog.
     */
    private fun showDeleteDialog(alarmData: AlarmData) {
        val dialogBinding = DialogDeleteBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(width, height)

        dialogBinding.btnConfirm.setOnClickListener { confirmDelete(alarmData, dialog, it) }
        dialogBinding.btnCancel.setOnClickListener { cancelDialog(dialog, it) }

        dialog.show()
    }

    private fun loadBannerAd() {
        // When offline, the view with id BannerIds.bannerId is set to GONE so it takes no space;
        // when online, the unit id string from R.string.ads_admob_banner_all is passed to
        // d_2.p().u.
        if (NetworkUtil.isOnline(this)) {
            d_2.p()
                .u(
                    this@EditAlarmScreenActivity,
                    this@EditAlarmScreenActivity.getResources()
                        .getString(R.string.ads_admob_banner_all),
                    m_2.a
                )
        } else {
            findViewById<View>(BannerIds.bannerId).visibility = View.GONE
        }
    }

    private fun confirmDelete(alarmData: AlarmData, dialog: Dialog, view: View) {
        // Deletes only when the repository has an entry for the id; the dialog is closed and the
        // activity finished either way.
        alarmRepository[alarmData.id]?.delete()
        dialog.dismiss()
        finish()
    }

    private fun cancelDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Locale.setDefault makes later String.format calls, such as the time text, and
     * DateFormatSymbols() use English. The context returned by createConfigurationContext is
     * discarded, so its only effect here comes from the in-place setLocale call on the
     * configuration object.
     */
    private fun setEnglishLocale() {
        val locale = Locale("en")
        Locale.setDefault(locale)

        val config = baseContext.resources.configuration
        config.setLocale(locale)

        createConfigurationContext(config)
    }


}
