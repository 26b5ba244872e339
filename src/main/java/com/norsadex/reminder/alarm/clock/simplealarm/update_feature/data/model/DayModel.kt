/*
 * One selectable day entry; isSelect is a var, so selection toggles in place.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model

data class DayModel(
    val title: String,
    val symbol: Int,
    var isSelect: Boolean,
)
