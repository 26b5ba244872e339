package com.norsadex.reminder.alarm.clock.simplealarm.ui

/**
 * Top-level and mutable, so one value is shared process-wide.
 */
var check = false
