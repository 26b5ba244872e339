package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime

import androidx.appcompat.app.AppCompatActivity

/**
 * Placeholder so that AlarmApplication compiles: the bedtime work writes the bedtime alert screen here.
 */
class AlertAlarmActivity : AppCompatActivity()
