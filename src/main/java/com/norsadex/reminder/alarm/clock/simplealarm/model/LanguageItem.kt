package com.norsadex.reminder.alarm.clock.simplealarm.model

/**
 * A language the app can be shown in: its display name and its code (e.g. "fr").
 */
data class LanguageItem(val name: String, val code: String)
