/*
 * Declares world clock storage operations that reuse the AlarmBedTimeResult wrapper. Entries are
 * removed by a String id, and all saved clocks are read together.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeResult
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClock

interface WorldClockRepository {

    fun addWorldClock(worldClock: WorldClock): AlarmBedTimeResult<Boolean>

    fun deleteWorldClock(id: String): AlarmBedTimeResult<Boolean>

     fun getAllClock(): AlarmBedTimeResult<List<WorldClock>>

}
