/*
 * Each invoke returns a fresh AnimationSet whose children keep their own interpolators.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.view.animation.AnimationSet
import kotlin.jvm.functions.Function0

object AltAnimationSetSupplier: Function0<AnimationSet> {

    override fun invoke(): AnimationSet {
        return AnimationSet(false)
    }
}
