/*
 * Gesture-facing API that feeds finger progress and release velocity into the filter swipe logic.
 */
package com.bytedance.creativex.recorder.filter.swipe

import com.bytedance.als.ComponentApi

interface SwipeView : ComponentApi {

    /**
     * 更新滑动进度，正负代表方向
     */
    fun updateFraction(fraction: Float)

    /**
     * 更新结束滑动进度与速度
     */
    fun updateFractionAndVelocity(velocity: Float, fraction: Float)
}
