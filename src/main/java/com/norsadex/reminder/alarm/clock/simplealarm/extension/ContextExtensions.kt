/*
 * Provides Context helpers that find the hosting Activity, switch the locale and show a simple
 * alert dialog.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.extension

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/**
 * Unwraps baseContext until an Activity appears, and returns null once the chain reaches a context
 * that is not a ContextWrapper.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    // Also changes the process-wide default locale, not just the returned context.
    Locale.setDefault(locale)
    val config = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)
    // Callers must use the returned context; for example, "ar" gives it a right-to-left layout
    // direction.
    return createConfigurationContext(config)
}

fun Context.showDialog(
    title: String,
    message: String,
    textOfPositiveButton: String,
    textOfNegativeButton: String = "",
    positiveButtonFunction: () -> Unit,
    negativeButtonFunction: (() -> Unit)? = null,
    cancelable: Boolean = false
) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setCancelable(cancelable)
    builder.setMessage(message)
    // With the empty default there is no negative button; with text but a null function, the
    // button only dismisses.
    if (textOfNegativeButton.isNotEmpty()) {
        builder.setNegativeButton(textOfNegativeButton) { dialogInterface, _ ->
            negativeButtonFunction?.invoke()
            dialogInterface.dismiss()
        }
    }
    builder.setPositiveButton(textOfPositiveButton) { dialogInterface, _ ->
        positiveButtonFunction.invoke()
        dialogInterface.dismiss()
    }
    builder.create().show()
}
