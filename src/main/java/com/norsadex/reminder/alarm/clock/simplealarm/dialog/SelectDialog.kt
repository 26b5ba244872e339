/*
 * Shows a full-screen choice dialog with three image buttons, each calling one Listener callback
 * and then dismissing. onCreate stretches the window to the whole screen and hides the navigation
 * bar. onWindowFocusChanged applies a fuller set of immersive flags each time focus returns,
 * through the Window overload, which hands the decor view to the View overload.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.norsadex.reminder.alarm.clock.simplealarm.Listener
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogSelectBinding

class SelectDialog(context: Context, var listener: Listener) : Dialog(context, R.style.full_screen_dialog) {
    lateinit var binding: DialogSelectBinding
    @Suppress("DEPRECATION")
    private fun fullScreenImmersive(window: Window?) {
        // Does nothing if the window or its decor view is not available yet.
        val decorView = window?.decorView
        decorView?.let { fullScreenImmersive(it) }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectBinding.inflate(layoutInflater)
        // Only hides navigation at first; the full flag set is applied once the window gains
        // focus.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Copies the current attributes so that only width and height change.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = layoutParams
        binding.imgBell2.setOnClickListener {
            // This is Listener's own onCreate, not this dialog's lifecycle method.
            listener.onCreate()
            dismiss()
        }
        binding.imgQick.setOnClickListener {
            listener.onQuite()
            dismiss()
        }
        binding.imgClose.setOnClickListener {
            listener.onClose()
            dismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // System UI flags can be cleared while focus is elsewhere, so they are set again whenever
        // focus comes back.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    @Suppress("DEPRECATION")
    private fun fullScreenImmersive(view: View) {
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        view.systemUiVisibility = uiOptions
    }
}
