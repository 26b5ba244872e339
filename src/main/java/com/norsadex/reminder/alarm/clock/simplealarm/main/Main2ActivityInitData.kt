/*
 * A suspending extension through which Main2Activity hands itself to DataSource.createData.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource

internal suspend fun Main2Activity.initDataBlock() {

    DataSource.createData(this)

}
