package com.norsadex.reminder.alarm.clock.simplealarm.logger

import org.slf4j.LoggerFactory

/** A named logger; debug { } builds its message only when debug logging is on. */
class Logger(val slf4jLogger: org.slf4j.Logger) {

    inline fun debug(msg: () -> String) {
        if (slf4jLogger.isDebugEnabled) slf4jLogger.debug(msg())
    }

    companion object {
        /** slf4j-android binds slf4j onto android.util.Log. */
        fun create(tag: String): Logger = Logger(LoggerFactory.getLogger(tag))
    }
}
