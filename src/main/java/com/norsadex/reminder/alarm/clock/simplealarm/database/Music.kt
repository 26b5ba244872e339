/*
 * Holds a sound entry: id, optional path, type and a selection flag.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.database

data class Music(
    val id: Int,
    var path: String? =null,
    var type: Int
) {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var check: Boolean = false

    constructor() : this(0, "", 0)
}
