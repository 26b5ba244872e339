/*
 * Shows a modal no-internet dialog that back presses and outside taps cannot close, so its cancel
 * text is the only control that dismisses it.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogNoInternetBinding

class LostConnectionDialog(context: Context) :Dialog(context, R.style.BaseDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        val binding = DialogNoInternetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }
}
