/*
 * Gives an elastic ease-out animation curve that overshoots and then settles toward 1; the public
 * constructor fixes the period at 2.3.
 */
package com.ss.android.ugc.aweme.anim

import android.view.animation.Interpolator
import kotlin.math.pow
import kotlin.math.sin

class ElasticInterpolator : Interpolator {
    companion object {
    }

    // 振荡周期
    private val tension: Float

    constructor() : this(2.3f) {}

    private constructor(tension: Float) {
        this.tension = tension
    }

    // 弹性缓出：2^(-10t) * sin((t - p/4) * 2π / p) + 1
    override fun getInterpolation(input: Float): Float {
        // Pins the end to exactly 1, since the formula alone leaves a small residue there.
        if (input == 1f) return 1f
        // At t=0 the p/4 shift gives sin(-π/2) = -1, so the curve starts at exactly 0.
        return (2.0.pow((-10 * input).toDouble()) *
                sin((input - tension / 4) * (2 * Math.PI) / tension) + 1).toFloat()
    }

}
