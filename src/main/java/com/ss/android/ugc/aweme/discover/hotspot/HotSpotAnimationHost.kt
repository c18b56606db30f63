package com.ss.android.ugc.aweme.discover.hotspot

/**
 * A view of the hot-spot page that loops an attention animation (the pulsing hot mark) while it
 * allows: [ChainedAnimatorListener] asks it at the end of every round.
 */
interface HotSpotAnimationHost {
    fun shouldRepeatAnimation(): Boolean
}
