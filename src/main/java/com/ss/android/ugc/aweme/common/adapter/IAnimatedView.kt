package com.ss.android.ugc.aweme.common.adapter

/** A list item whose cover can play an animation. */
interface IAnimatedView {
    fun setAnimationEnabled(enabled: Boolean)

    fun startAnimation()

    fun stopAnimation()
}
