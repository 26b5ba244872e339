/*
 * Wraps a possibly null value so callers can test whether it is present, fall back to a default or
 * unwrap it. Equality comes from the wrapped value.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

data class Optional<T>(val of: T?) {
    companion object {

        @JvmStatic
        fun <T> absent(): Optional<T> {
            return Optional(null)
        }

        @JvmStatic
        fun <T> of(instance: T): Optional<T> {
            return Optional(instance)
        }

        @JvmStatic
        fun <T> fromNullable(instance: T?): Optional<T> {
            return Optional(instance)
        }
    }

    fun isPresent(): Boolean {
        return of != null
    }

    fun <O> map(function: (T, T) -> O): Optional<O> {
        return of?.let { Optional(function.invoke(it, it)) } ?: absent()
    }

    /**
     * Throws NullPointerException when no value is held; check isPresent first or use or or
     * getOrNull.
     */
    fun get(): T {
        return of!!
    }

    fun or(other: T): T {
        return of ?: other
    }

    fun getOrNull(): T? {
        return of
    }
}
