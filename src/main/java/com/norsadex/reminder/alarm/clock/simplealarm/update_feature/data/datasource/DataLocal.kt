/*
 * Keeps in-memory lists for the alarm screens: it builds the ringtone choices with exactly one row
 * guaranteed selected, and holds one shared seven-day list whose selection flags are overwritten
 * in place. Because listDay is a single shared object, initToday and updateDay replace each
 * other's selections for every reader of it.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource

import android.content.Context
import android.util.Log

import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.DayModel
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.RingtoneModel
import com.norsadex.reminder.alarm.clock.simplealarm.util.RingtoneUtils

import java.util.Calendar

object DataLocal {
    /**
     * Each converted ringtone starts unselected and with its divider line shown.
     */
    private fun Ringtone.toRingtoneModel() = RingtoneModel(name, uri, false, displayLine = true)


    fun initListRingtone(context: Context, selectRingTone: String?): List<RingtoneModel> {
        return ArrayList<RingtoneModel>().apply {
            for (item in RingtoneUtils.getRingtones(context)) {
                val model = item.toRingtoneModel()
                // Titles match case-insensitively and ignoring surrounding spaces; a null
                // selection matches no title, and several equal titles would all be selected.
                if (model.title.lowercase().trim() == selectRingTone?.lowercase()?.trim()) {
                    model.isSelect = true
                    Log.e("initListRingtone", "initListRingtone: ")
                } else {
                    model.isSelect = false
                }
                add(model)
            }
        }.apply {
            val haveSelect = any { it.isSelect }
            // With no match the first ringtone becomes the default; first() and last() throw
            // NoSuchElementException when the device returns no ringtones.
            if (!haveSelect) {
                first().isSelect = true
            }
            // Only the final row ends up with displayLine false.
            last().displayLine = false
        }
    }

    /**
     * Listed Monday first; each entry's symbol holds a Calendar day constant, where SUNDAY is 1
     * and SATURDAY is 7, so it compares directly with DAY_OF_WEEK.
     */
    val listDay = listOf(
        DayModel("M", Calendar.MONDAY, isSelect = false),
        DayModel("T", Calendar.TUESDAY, isSelect = false),
        DayModel("W", Calendar.WEDNESDAY, isSelect = false),
        DayModel("T", Calendar.THURSDAY, isSelect = false),
        DayModel("F", Calendar.FRIDAY, isSelect = false),
        DayModel("S", Calendar.SATURDAY, isSelect = false),
        DayModel("S", Calendar.SUNDAY, isSelect = false)
    )

    /**
     * Selects only the entry for the current day and clears all others, so on a Wednesday only the
     * Calendar.WEDNESDAY (4) entry is selected.
     */
    fun initToday() {
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        listDay.forEach {
            it.isSelect = it.symbol == dayOfWeek
        }
    }

    /**
     * Replaces the whole selection from a list of Calendar day constants; an empty list clears
     * every day.
     */
    fun updateDay(days: List<Int>) {
        listDay.forEach {
            it.isSelect = days.contains(it.symbol)
        }
        Log.e("updateDay", "updateDay: " + DataLocal.listDay)

    }

}
