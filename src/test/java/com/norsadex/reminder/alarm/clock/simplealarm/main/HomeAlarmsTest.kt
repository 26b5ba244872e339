/*
 * Robolectric tests for the home alarm list, the quick-alarm sheet and the create and edit
 * screens, all driven through views and checked against the store and the shadow `AlarmManager`.
 * Each test forces the 12/24-hour system setting, registers media info for the default alarm tone
 * and starts Koin; `tearDown` stops Koin. `seed` writes enabled alarms through `IAlarmsManager`,
 * `row` waits until the list adapter holds an expected count and binds one position into a fresh
 * holder, and `ticks` works the repeat-days dialog. The edit screen takes its alarm from the
 * static `EditActivity.alarmValue`, so that field is set before the activity is built.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.kevin.wheel.WheelView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.AlarmApplicationInit
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.AlarmFragment
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource

/** The alarm list, quick alarm, new-alarm and edit screens, driven through their views (24-hour clock). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeAlarmsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val alarms: IAlarmsManager get() = GlobalContext.get().get()
    /**
     * Reads the first emission of the store's alarm stream each time, so it reflects every write
     * made so far.
     */
    private val stored: List<AlarmValue> get() = GlobalContext.get().get<Store>().alarms().blockingFirst()
    /**
     * Lists what is still scheduled with the shadow `AlarmManager`; a cancelled alarm drops out of
     * this list.
     */
    private val scheduled get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Before
    fun setUp() {
        // A 24-hour setting makes the rows show times such as "06:30", and the wheels then take
        // plain hours.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        // lets RingtoneManager give the default alarm tone (and its title) here
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // Gives that tone a 1000 ms duration and no preparation delay, so `ShadowMediaPlayer` can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), ShadowMediaPlayer.MediaInfo(1000, 0))
        AlarmApplicationInit.startOnce(app)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Saves an enabled alarm labelled "Gym" with `DaysOfWeek(5)`, that is Monday (bit 0) and
     * Wednesday (bit 2), and returns its value after the edit.
     */
    private fun seed(hour: Int, minutes: Int) = alarms.createNewAlarm()
        .apply { edit { copy(isEnabled = true, hour = hour, minutes = minutes, label = "Gym", daysOfWeek = DaysOfWeek(5)) } }.data

    /** Ticks days (0 = Monday) in the repeat dialog, then OK (its click is delivered through the looper). */
    private fun ticks(dialog: AlertDialog, vararg days: Int) {
        // Each item click toggles that day in the dialog's list, passing no view; days that were
        // already checked stay checked.
        days.forEach { dialog.listView.performItemClick(null, it, it.toLong()) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The OK click's handling runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun alarmFragment(): AlarmFragment {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // `single()` fails if the home screen holds no `AlarmFragment` or more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<AlarmFragment>().single()
    }

    /** The list row at position, bound by the list's own adapter once it holds count rows. */
    private fun row(fragment: AlarmFragment, position: Int, count: Int): View {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_alarm)
        // The list fills asynchronously, so this polls up to 100 times, sleeping 20 ms and idling
        // the looper, until the adapter count matches; that gives about two seconds at most.
        repeat(100) { if (list.adapter!!.itemCount != count) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(count, list.adapter!!.itemCount)
        val adapter = list.adapter!!
        // Binds the position into a new holder of view type 0 instead of reading laid-out
        // children, so the row is produced by the adapter's own bind code.
        val holder = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }
        return holder.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun newAlarmsWithDaysAndLabelAreListedInTimeOfDayOrder() {
        // The 7:05 alarm is created before the 6:30 one, so the list order below comes from
        // sorting, not from insertion order.
        for ((time, label) in listOf(intArrayOf(7, 5) to "Gym", intArrayOf(6, 30) to "Run")) {
            val create = Robolectric.buildActivity(CreateActivity::class.java).setup().get()
            // In 24-hour mode the wheel position equals the hour, so position 7 with minute
            // position 5 is 07:05.
            create.findViewById<WheelView>(R.id.hour_wheel_view).setSelectedItemPosition(time[0])
            create.findViewById<WheelView>(R.id.minute_wheel_view).setSelectedItemPosition(time[1])
            create.findViewById<EditText>(R.id.ed_label).setText(label)
            create.findViewById<View>(R.id.btnRepeat).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Ticking days 0 and 2 gives 1 + 4 = 5, the code checked for both alarms below.
            ticks(dialog, 0, 2)
            create.findViewById<View>(R.id.tvSave).performClick()
            // Saving finishes the screen.
            assertTrue(create.isFinishing)
        }
        assertEquals(setOf(5), stored.map { it.daysOfWeek.coded }.toSet())
        // One schedule per enabled alarm.
        assertEquals(2, scheduled.size)

        val fragment = alarmFragment()
        // row 1 is the ad slot
        val first = row(fragment, 0, 3)
        val last = row(fragment, 2, 3)
        assertEquals(listOf("06:30", "Run", "Mon Wed"), listOf(text(first, R.id.tv_time), text(first, R.id.tv_label), text(first, R.id.tv_date)))
        assertEquals(listOf("07:05", "Gym"), listOf(text(last, R.id.tv_time), text(last, R.id.tv_label)))
    }

    @Test
    fun rowSwitchTurnsTheAlarmOffAndCancelsItsSchedule() {
        seed(7, 5)
        assertEquals(1, scheduled.size)
        // Before the switch is clicked, seeding the enabled alarm left exactly one schedule.
        row(alarmFragment(), 0, 2).findViewById<View>(R.id.on_off_switch).performClick()
        assertEquals(false, stored.single().isEnabled)
        // The vibrate flag reads true after the toggle.
        assertEquals(true, stored.single().isVibrate)
        // Turning the alarm off removes its schedule.
        assertEquals(0, scheduled.size)
    }

    @Test
    fun rowRecycledForAnotherAlarmLeavesTheAlarmItShowedBefore() {
        // Row 0 is this enabled 6:00 alarm and row 2 the disabled 7:00 one, with the ad between
        // them.
        seed(6, 0)
        alarms.createNewAlarm().edit { copy(isEnabled = false, hour = 7, minutes = 0) }
        val fragment = alarmFragment()
        row(fragment, 0, 3)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_alarm)
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, 0)
        // Rebinding the holder from row 0 to row 2 must not push the 7:00 alarm's off state onto
        // the 6:00 alarm; the sorted check expects [true, false].
        list.adapter!!.bindViewHolder(holder, 2)
        assertEquals(listOf(true, false), stored.sortedBy { it.hour }.map { it.isEnabled })
    }

    @Test
    fun trashIconAsksThenDeletes() {
        seed(7, 5)
        row(alarmFragment(), 0, 2).findViewById<View>(R.id.iv_delete).performClick()
        // The trash icon only opens a confirmation dialog; the alarm is deleted on its OK.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(emptyList<AlarmValue>(), stored)
        assertEquals(0, scheduled.size)
    }

    @Test
    fun quickAlarmPlusTenMinutesLandsTenMinutesAhead() {
        val fragment = alarmFragment()
        // The expected time is taken before and after the clicks, so a minute that rolls over
        // meanwhile still matches one of them.
        val before = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }
        fragment.binding.imgCreate.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgQick).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv10).performClick()
        sheet.findViewById<View>(R.id.tv_start).performClick()
        val after = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }
        val alarm = stored.single()
        // Compared as minutes of the day, so 23:55 plus ten minutes is 00:05, which is 5.
        val at = alarm.hour * 60 + alarm.minutes
        assertTrue(listOf(before, after).any { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) == at })
        assertEquals(listOf(true, app.getString(R.string.app_name)), listOf(alarm.isEnabled, alarm.label))
        assertEquals(1, scheduled.size)
    }

    @Test
    fun editSavesTheChangedValuesInPlaceOfTheOldAlarm() {
        // `EditActivity` reads this static field when it is created, so it has to be set before
        // the activity is built.
        EditActivity.alarmValue = seed(7, 5)
        val edit = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        // Position 8 with minute position 15 is 08:15 on the 24-hour wheels.
        edit.findViewById<WheelView>(R.id.hour_wheel_view).setSelectedItemPosition(8)
        edit.findViewById<WheelView>(R.id.minute_wheel_view).setSelectedItemPosition(15)
        edit.findViewById<EditText>(R.id.ed_label).setText("Swim")
        edit.findViewById<View>(R.id.btnRepeat).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog opens with Monday and Wednesday already ticked from the seed, so adding day 4
        // gives 1 + 4 + 16 = 21.
        ticks(dialog, 4)
        edit.findViewById<View>(R.id.tvSave).performClick()
        val alarm = stored.single()
        assertEquals(listOf(8, 15, "Swim", 21, true), listOf(alarm.hour, alarm.minutes, alarm.label, alarm.daysOfWeek.coded, alarm.isEnabled))
        // Still one alarm and one schedule, so the save replaced the seeded alarm and did not add
        // a new one.
        assertEquals(1, scheduled.size)
    }

    @Test
    fun twelveHourEditorTurnedToAmOnlyMovesTheAfternoonAlarmToTheMorning() {
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "12")
        EditActivity.alarmValue = seed(15, 30)
        val edit = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        // On the 12-hour editor, position 0 of the AM/PM wheel is AM; only that wheel changes, so
        // 15:30 becomes 3:30.
        edit.findViewById<WheelView>(R.id.second_wheel_view2).setSelectedItemPosition(0)
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertEquals(listOf(3, 30), stored.single().let { listOf(it.hour, it.minutes) })
    }

    @Test
    fun silentPickedInTheRingtonePickerIsShownPreviewedAndSaved() {
        // A picker result whose picked URI is null, which these screens take as silent.
        val silent = Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, null as Uri?)
        val create = Robolectric.buildActivity(CreateActivity::class.java).setup().get()
        EditActivity.alarmValue = seed(7, 5)
        val edit = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        for (screen in listOf(create, edit)) {
            screen.findViewById<View>(R.id.btnRingtone).performClick()
            // Delivers the OK result to the request the ringtone button started, as the system
            // picker would.
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, silent)
            assertEquals(app.getString(R.string.silent_alarm_summary), text(screen.window.decorView, R.id.tv_ring_tone))
            // the preview of a silent alarm opens with no sound
            screen.findViewById<View>(R.id.imgView).performClick()
            val preview = Robolectric.buildActivity(ViewFullScreenActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.tv_dismis).visibility)
            // The create screen saves a new alarm and the edit screen saves the seeded one, so two
            // alarms are stored.
            screen.findViewById<View>(R.id.tvSave).performClick()
        }
        assertEquals(listOf(Alarmtone.Silent, Alarmtone.Silent), stored.map { it.alarmtone })
    }

    @Test
    fun repeatDaysTextRoundTripsThroughTheEditor() {
        // 127 sets all seven bits and is shown with the every-day string, not as a list of day
        // names.
        for ((coded, shown) in listOf(1 to "Monday", 5 to "Monday Wednesday", 127 to app.getString(R.string.every_day))) {
            EditActivity.alarmValue = alarms.createNewAlarm().data.copy(daysOfWeek = DaysOfWeek(coded))
            val edit = Robolectric.buildActivity(EditActivity::class.java).setup().get()
            assertEquals(shown, text(edit.window.decorView, R.id.tv_repeat))
            // Rebuilds the code from the screen's day flags: flags for days 0 and 2 give 1 + 4 =
            // 5.
            assertEquals(coded, edit.booleanArray.withIndex().sumOf { (day, on) -> if (on) 1 shl day else 0 })
        }
    }

    @Test
    fun twelveHourRowsReadNoonAsPmAndMidnightAsTwelveAm() {
        // On a 12-hour clock, hour 0 is shown as 12 AM and hour 12 as 12 PM.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "12")
        seed(12, 15)
        seed(0, 15)
        val fragment = alarmFragment()
        // row 1 is the ad slot
        assertEquals(listOf("12:15 AM", "12:15 PM"), listOf(text(row(fragment, 0, 3), R.id.tv_time), text(row(fragment, 2, 3), R.id.tv_time)))
    }

    @Test
    fun shakePreviewCountsFromNoShakeToTheSetCount() {
        // With this call made, the preview below closes at a count of 2.
        SharedPreference.increaseCountShake(app, 2)
        val sensors = app.getSystemService(SensorManager::class.java)
        // Without an accelerometer in the shadow sensor manager, `getDefaultSensor` has nothing to
        // return and the preview has no sensor to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // The "Shake" mission is set only on the value given to the editor; the stored alarm is
        // not changed.
        EditActivity.alarmValue = seed(7, 5).copy(styleOff = "Shake")
        val edit = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.imgView).performClick()
        val preview = Robolectric.buildActivity(ViewFullScreenActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        // Dismissing the preview opens the shake dialog with its counter at "0".
        preview.findViewById<View>(R.id.tv_dismis).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val count = dialog.findViewById<TextView>(R.id.tv_count)
        assertEquals("0", count.text.toString())
        // An event of 30 on the x axis counts as one shake.
        val shake = SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
            .setTimestamp(1).setValues(floatArrayOf(30f, 0f, 0f)).build()
        shadowOf(sensors).sendSensorEventToListeners(shake)
        // One shake is below the count, so the preview stays open.
        assertEquals(listOf("1", false), listOf(count.text.toString(), preview.isFinishing))
        Thread.sleep(600) // the listener takes one shake per half second of the real clock
        shadowOf(sensors).sendSensorEventToListeners(shake)
        // Reaching the count closes the preview.
        assertEquals(listOf("2", true), listOf(count.text.toString(), preview.isFinishing))
    }
}
