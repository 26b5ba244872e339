/*
 * Holds one displayed world clock entry. time is its only mutable field.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model

data class WorldClock(val timeZone:String, var time:String,val city:String,val state:Int)
