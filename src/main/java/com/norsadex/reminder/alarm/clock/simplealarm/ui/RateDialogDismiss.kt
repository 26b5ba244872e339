/*
 * Handles the rate dialog's callback, whose Void argument is ignored. It records the rating
 * through SharedPreference.forceRated and calls d on the drawer layout with Gravity.START. It
 * hides the drawer's rate row only if isRated then returns true, and dismisses the dialog whether
 * or not checkBack is set.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.app.Dialog
import android.view.Gravity
import android.view.View

import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference

internal class RateDialogDismiss(private val activity: Main2Activity,private val dialog: Dialog):(Void?)->Unit {
    override fun invoke(ignored: Void?) {
        SharedPreference.forceRated(activity)
        activity.binding.drawerLayout.d(Gravity.START)
        if (SharedPreference.isRated(activity)) {
            activity.binding.layoutDrawer.rlRate.visibility = View.GONE
        }
        if (Main2Activity.checkBack) {
            dialog.dismiss()

        } else {
            dialog.dismiss()
        }
    }
}
