/*
 * Creates a clock renderer from a class name at runtime by reflection, calling the first public
 * constructor whose only parameter is the picker.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.utils

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.ClockRenderer
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.TimeRangePicker

fun createClockRenderer(name: String, picker: TimeRangePicker): ClockRenderer {
    val cls = Class.forName(name, true, TimeRangePicker::class.java.classLoader)
    for (ctor in cls.constructors) {
        val paramTypes = ctor.parameterTypes
        // Only an exact TimeRangePicker parameter matches, so a constructor that takes a supertype
        // or extra parameters is skipped.
        if (paramTypes.size == 1 && paramTypes[0] == TimeRangePicker::class.java) {
            val o = ctor.newInstance(picker)
            return try {
                // The object is already constructed when this cast runs, so a class that is not a
                // renderer still has its constructor called before the error.
                o as ClockRenderer
            } catch (e: ClassCastException) {
                throw ClassCastException("Class '" + name + "' is set as clock renderer but it does not extend '" + ClockRenderer::class.java.name + "'")
            }
        }
    }
    throw RuntimeException("Clock renderer (" + name + ") does not contain any public constructor with one parameter: " + TimeRangePicker::class.java.name)
}
