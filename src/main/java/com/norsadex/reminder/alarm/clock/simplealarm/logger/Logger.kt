package com.norsadex.reminder.alarm.clock.simplealarm.logger

import android.util.Log
import org.slf4j.helpers.MarkerIgnoringBase
import org.slf4j.helpers.MessageFormatter

/** A named logger; debug { } builds its message only when debug logging is on. */
class Logger(val slf4jLogger: org.slf4j.Logger) {

    inline fun debug(msg: () -> String) {
        if (slf4jLogger.isDebugEnabled) slf4jLogger.debug(msg())
    }

    companion object {
        fun create(tag: String): Logger = Logger(LogcatLogger(tag))
    }
}

/** slf4j onto android.util.Log (slf4j-api alone binds no output). */
class LogcatLogger(tag: String) : MarkerIgnoringBase() {
    private val tag = tag.take(23)

    init {
        name = tag
    }

    private fun on(level: Int) = Log.isLoggable(tag, level)
    private fun log(level: Int, msg: String?, t: Throwable? = null) {
        Log.println(level, tag, msg + (t?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
    private fun fmt(level: Int, format: String?, vararg args: Any?) {
        if (on(level)) MessageFormatter.arrayFormat(format, args).let { log(level, it.message, it.throwable) }
    }

    override fun isTraceEnabled() = on(Log.VERBOSE)
    override fun trace(msg: String?) { if (on(Log.VERBOSE)) log(Log.VERBOSE, msg) }
    override fun trace(format: String?, arg: Any?) = fmt(Log.VERBOSE, format, arg)
    override fun trace(format: String?, arg1: Any?, arg2: Any?) = fmt(Log.VERBOSE, format, arg1, arg2)
    override fun trace(format: String?, vararg arguments: Any?) = fmt(Log.VERBOSE, format, *arguments)
    override fun trace(msg: String?, t: Throwable?) { if (on(Log.VERBOSE)) log(Log.VERBOSE, msg, t) }

    override fun isDebugEnabled() = on(Log.DEBUG)
    override fun debug(msg: String?) { if (on(Log.DEBUG)) log(Log.DEBUG, msg) }
    override fun debug(format: String?, arg: Any?) = fmt(Log.DEBUG, format, arg)
    override fun debug(format: String?, arg1: Any?, arg2: Any?) = fmt(Log.DEBUG, format, arg1, arg2)
    override fun debug(format: String?, vararg arguments: Any?) = fmt(Log.DEBUG, format, *arguments)
    override fun debug(msg: String?, t: Throwable?) { if (on(Log.DEBUG)) log(Log.DEBUG, msg, t) }

    override fun isInfoEnabled() = on(Log.INFO)
    override fun info(msg: String?) { if (on(Log.INFO)) log(Log.INFO, msg) }
    override fun info(format: String?, arg: Any?) = fmt(Log.INFO, format, arg)
    override fun info(format: String?, arg1: Any?, arg2: Any?) = fmt(Log.INFO, format, arg1, arg2)
    override fun info(format: String?, vararg arguments: Any?) = fmt(Log.INFO, format, *arguments)
    override fun info(msg: String?, t: Throwable?) { if (on(Log.INFO)) log(Log.INFO, msg, t) }

    override fun isWarnEnabled() = on(Log.WARN)
    override fun warn(msg: String?) { if (on(Log.WARN)) log(Log.WARN, msg) }
    override fun warn(format: String?, arg: Any?) = fmt(Log.WARN, format, arg)
    override fun warn(format: String?, arg1: Any?, arg2: Any?) = fmt(Log.WARN, format, arg1, arg2)
    override fun warn(format: String?, vararg arguments: Any?) = fmt(Log.WARN, format, *arguments)
    override fun warn(msg: String?, t: Throwable?) { if (on(Log.WARN)) log(Log.WARN, msg, t) }

    override fun isErrorEnabled() = on(Log.ERROR)
    override fun error(msg: String?) { if (on(Log.ERROR)) log(Log.ERROR, msg) }
    override fun error(format: String?, arg: Any?) = fmt(Log.ERROR, format, arg)
    override fun error(format: String?, arg1: Any?, arg2: Any?) = fmt(Log.ERROR, format, arg1, arg2)
    override fun error(format: String?, vararg arguments: Any?) = fmt(Log.ERROR, format, *arguments)
    override fun error(msg: String?, t: Throwable?) { if (on(Log.ERROR)) log(Log.ERROR, msg, t) }
}
