/*
 * Room entity for a saved world clock. timeZone is the primary key, so each zone is stored at most
 * once.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WorldClockLocal(
    val city: String,

    @PrimaryKey
    val timeZone :String
)
