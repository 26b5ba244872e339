/*
 * Callback for a clicked language item, receiving the item's name.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

interface IClickItemLanguage {
    fun onClickItemLanguage(name: String)
}
