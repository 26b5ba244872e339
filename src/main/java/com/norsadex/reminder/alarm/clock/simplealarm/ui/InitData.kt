/*
 * Passes the activity straight to DataSource.createData and adds no logic of its own.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource

internal fun InitData(activity: Main2Activity) {
    DataSource.createData(activity)
}
