/*
 * Builds a limiter over a real TextStickerView with a fixed target of scale 2, rotation 30 and
 * center 100, 50, plus per-step amounts. Each test calls stepTowardTarget with the current values
 * and then reads the view's scale, rotation and center.
 */
package com.ss.android.ugc.aweme.editSticker.text.animation

import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A text sticker pulled past the canvas snaps back: step by step toward the target, then, once
 * every value has reached it, it sits exactly on the target and the snapping stops.
 */
@RunWith(RobolectricTestRunner::class)
class StickerBoundsLimiterTest {
    /**
     * The steps are subtracted from the current values, so negative steps move upward. For
     * example, scale 1 minus -0.5 gives 1.5, and rotation 0 minus -10 gives 10.
     */
    private fun limiter() = StickerBoundsLimiter().apply {
        stickerView = TextStickerView(RuntimeEnvironment.getApplication())
        isSnappingToTarget = true
        targetScale = 2f
        targetRotation = 30f
        targetX = 100f
        targetY = 50f
        scaleStep = -0.5f
        rotationStep = -10f
        moveStepX = -20f
        moveStepY = -10f
    }

    @Test
    fun stepsTowardTheTargetThenLandsOnIt() {
        val limiter = limiter()
        // From center 0, 0, subtracting -20 and -10 puts the center at 20, 10.
        limiter.stepTowardTarget(1f, 0f, 0f, 0f)
        assertEquals(1.5f, limiter.stickerView.stickerScale)
        assertEquals(10f, limiter.stickerView.stickerRotation)
        assertEquals(20f, limiter.stickerView.centerX)
        assertEquals(10f, limiter.stickerView.centerY)

        // Every value passed in already equals its target, so snapping stops and the view is set
        // exactly on the target.
        limiter.stepTowardTarget(2f, 30f, 100f, 50f)
        assertFalse(limiter.isSnappingToTarget)
        assertEquals(2f, limiter.stickerView.stickerScale)
        assertEquals(30f, limiter.stickerView.stickerRotation)
    }

    @Test
    fun shrinksTowardASmallerTarget() {
        val limiter = limiter().apply {
            targetScale = 0.5f
            // A positive step with a smaller target moves down: scale 1 minus 0.25 gives 0.75,
            // heading toward 0.5.
            scaleStep = 0.25f
        }
        limiter.stepTowardTarget(1f, 30f, 100f, 50f)
        assertEquals(0.75f, limiter.stickerView.stickerScale)
    }
}
