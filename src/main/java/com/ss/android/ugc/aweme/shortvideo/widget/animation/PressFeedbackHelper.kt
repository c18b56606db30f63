package com.ss.android.ugc.aweme.shortvideo.widget.animation

import android.view.View

/**
 * Press feedback: a pressed view dims, and comes back when the press ends.
 */
object PressFeedbackHelper {
    private const val PRESSED_ALPHA = 0.5f
    private const val DURATION_MS = 100L

    @JvmStatic
    fun onPressStateChanged(pressed: Boolean, view: View) {
        view.animate().cancel()
        view.animate().alpha(if (pressed) PRESSED_ALPHA else 1f).setDuration(DURATION_MS).start()
    }

    @JvmStatic
    fun updatePressState(view: View, pressed: Boolean) {
        onPressStateChanged(pressed, view)
    }
}
