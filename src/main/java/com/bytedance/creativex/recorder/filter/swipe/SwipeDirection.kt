/*
 * Chooses which pair of neighbouring filters a swipe frame blends.
 */
package com.bytedance.creativex.recorder.filter.swipe

enum class SwipeDirection {
    LEFT,
    RIGHT,
}
