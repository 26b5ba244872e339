/*
 * Holds compile-time constants: string keys and result tags, plus integer codes such as the
 * wake-up and bedtime request codes.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util

object Constant {
    const val ALARM_BED_TIME = "ALARM_BED_TIME"
    const val TYPE_ALARM = "TYPE_ALARM"
    const val ID_QUE = 223
    const val REQUEST_CODE_WAKE_UP = 153
    const val REQUEST_CODE_BED_TIME = 65
    const val GET_SUCCESS = "GET_SUCCESS"
    const val ADD_SUCCESS = "ADD_SUCCESS"
    const val DELETE_SUCCESS = "DELETE_SUCCESS"
}
