package com.norsadex.reminder.alarm.clock.simplealarm.main

/**
 * Top-level mutable flag, shared across the module, starts false.
 */
var check = false
