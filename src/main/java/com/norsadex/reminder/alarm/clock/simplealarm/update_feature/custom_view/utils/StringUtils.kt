/*
 * Reads the characters from start up to end, exclusive, as a decimal number, so "12:30" from 3 to
 * 5 gives 30; an empty range gives 0.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.utils

fun String.parsePositiveInt(start: Int, end: Int): Int {
    var value = 0
    for (i in start until end) {
        val c = this[i].code
        if (c < '0'.code || c > '0'.code + 9) throw IllegalArgumentException("String has invalid format (Illegal character '" + c + "')")
        value = value * 10 + (c - '0'.code)
    }
    return value
}
