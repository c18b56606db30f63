package com.ss.android.ugc.aweme.animation

import android.view.animation.Interpolator

/**
 * The easing of a swiped row (a draft sliding open or shut, its icon fading): fast at first, then
 * settling, as a cubic ease-out.
 */
class SwipeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest * rest
    }
}
