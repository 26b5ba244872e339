// Stand-in for the flashlight helper of another app (com.antitheft.security.phonealarm, served by no registry).
// A device: plain stand-in that only keeps the on/off state; it does not touch the camera torch.
package com.antitheft.security.phonealarm.screen.ultils

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class FlashlightHelper(private val context: Context, private val coroutineScope: CoroutineScope) {
    private var isOn = false

    fun startFlashlight() {
        isOn = true
    }

    fun pauseFlashlight() {
        isOn = false
    }

    fun stopFlashlight() {
        isOn = false
    }
}
