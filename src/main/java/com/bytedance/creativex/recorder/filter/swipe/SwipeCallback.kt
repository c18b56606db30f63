/*
 * Receives swipe progress on every frame, then the settled outcome once.
 */
package com.bytedance.creativex.recorder.filter.swipe

interface SwipeCallback {

    /**
     * 正在滑动回调
     */
    fun onSwipeFraction(fraction: Float, direction: SwipeDirection)

    /**
     * 滑动结束回调
     */
    fun onSwipeEnd(outcome: SwipeOutcome)
}
