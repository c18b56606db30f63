/*
 * Settled result of a swipe: back to center, or one step left or right.
 */
package com.bytedance.creativex.recorder.filter.swipe

enum class SwipeOutcome {
    NONE,
    LEFT,
    RIGHT,
}
