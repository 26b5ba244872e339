/*
 * Handles the rating choice from a dialog. It forces the rated flag, closes the start drawer,
 * hides the drawer's rate row, and then dismisses the dialog.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Dialog
import android.view.Gravity
import android.view.View
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference

class OpenRateDialogCallback internal constructor(private val activity: Main2Activity, private val dialog: Dialog) : (Void?) -> Unit {

    override fun invoke(t: Void?) {
        val sharedPreference = SharedPreference
        sharedPreference.forceRated(activity)
        activity.binding.drawerLayout.closeDrawer(Gravity.START)
        // This is read after forceRated, so the row hides as soon as that call makes isRated true.
        if (sharedPreference.isRated(activity)) {
            activity.binding.layoutDrawer.rlRate.visibility = View.GONE
        }

        if (Main2Activity.checkBack) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
