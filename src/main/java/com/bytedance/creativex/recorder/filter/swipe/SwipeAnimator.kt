/*
 * Drives the filter swipe. While the finger moves, it passes fractions straight to the callback;
 * on release, it animates the fraction to -1, 0 or 1 and reports the matching outcome. The
 * animating flag is set when the animation starts and cleared after onSwipeEnd, and while it is
 * set both entry points ignore input.
 */
package com.bytedance.creativex.recorder.filter.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

class SwipeAnimator : SwipeController {

    private var animating = false

    private var animator: ValueAnimator? = null

    private var callback: SwipeCallback? = null

    companion object {
        private fun directionOf(fraction: Float): SwipeDirection {
            // Zero and tiny positive fractions count as LEFT; only values of at least 1e-5 are
            // RIGHT.
            return if (fraction < 1.0e-5f) SwipeDirection.LEFT else SwipeDirection.RIGHT
        }
    }

    private fun runWhenIdle(block: () -> Unit) {
        if (!animating) block()
    }

    override fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun setCallback(callback: SwipeCallback) {
        this.callback = callback
    }

    override fun notifyFraction(fraction: Float) {
        runWhenIdle {
            callback?.onSwipeFraction(fraction, directionOf(fraction))
        }
    }

    override fun animateSettle(velocity: Float, fraction: Float, windowWidth: Int) {
        runWhenIdle {
            // Matching signs settle back to 0 with outcome NONE. Otherwise the fraction flies out
            // to -1 (LEFT) for positive velocity, or to 1 (RIGHT) for any other velocity,
            // including zero.
            val doesDirectionMatch = Math.signum(fraction) == Math.signum(velocity)
            val settleFlyOut = !doesDirectionMatch
            val start = fraction
            val end = when {
                doesDirectionMatch -> 0f // move back to center
                velocity >= 1.0e-5f -> -1f
                else -> 1f
            }
            val swipeOutcome = when {
                doesDirectionMatch -> SwipeOutcome.NONE
                velocity >= 1.0e-5f -> SwipeOutcome.LEFT
                else -> SwipeOutcome.RIGHT
            }
            val distance = if (settleFlyOut) {
                windowWidth * (1 - Math.abs(fraction))
            } else {
                windowWidth * Math.abs(fraction)
            }
            val threshold = (Math.abs(velocity) / 1000f / 2f) // /2 to slower
            // The duration is the remaining pixel distance divided by half the speed per
            // millisecond, capped at 400 ms. Example: width 1080, fraction 0.25 and velocity -8000
            // fly out over 810 px at 4 px/ms, giving 202 ms. Zero velocity with a nonzero fraction
            // divides to infinity and hits the cap.
            val duration: Long = Math.min((distance.toLong() / threshold).toLong(), 400L)

            animator = ValueAnimator.ofFloat(start, end).apply {
                interpolator = DecelerateInterpolator()
                this.duration = duration
                addUpdateListener { callback?.onSwipeFraction(it.animatedValue as Float, directionOf(it.animatedValue as Float)) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The outcome is reported before animating is cleared, so input raised
                        // inside onSwipeEnd is still ignored.
                        callback?.onSwipeEnd(swipeOutcome)
                        animating = false
                    }
                })
            }
            animator?.start()
        }
    }
}
