/*
 * Throws IllegalArgumentException when a condition is false, with a message formatted from the
 * template and its arguments only in that case.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

class Preconditions {

    companion object {
        @JvmStatic
        fun checkArgument(isCondition: Boolean, template: String, vararg args: Any) {
            if (!isCondition) {
                val build = String.format(template, *args)
                throw IllegalArgumentException(build)
            }
        }
    }
}
