package com.ss.android.ugc.aweme.commerce.sdk.util

import android.view.View

/**
 * The press feedback of the shop's cards: a pressed view shrinks a little and comes back on
 * release.
 */
object TouchAnimationHelper {
    private const val PRESSED_SCALE = 0.96f
    private const val DURATION = 100L

    @JvmStatic
    fun animatePress(pressed: Boolean, view: View) {
        val scale = if (pressed) PRESSED_SCALE else 1f
        view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start()
    }
}
