/*
 * Supplies empty onCreate, onQuite and onClose hooks that subclasses override selectively.
 */
package com.norsadex.reminder.alarm.clock.simplealarm

open class Listener {
    open fun onCreate(){

    }

    open fun onQuite(){

    }

    open fun onClose(){

    }
}
