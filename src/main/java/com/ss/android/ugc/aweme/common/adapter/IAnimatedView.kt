package com.ss.android.ugc.aweme.common.adapter

/** A list item whose cover can play an animation. */
interface IAnimatedView {
    fun setAnimationEnabled(enabled: Boolean)

    fun startAnimation()

    fun stopAnimation()

    /** Stops the animation and keeps it from playing until it is enabled again. */
    fun releaseAnimation()
}
