package com.ss.android.ugc.aweme.shortvideo

/**
 * The recording speed of a shoot: how many times faster than played back the camera records
 * ([value]), and the word the events log for it.
 */
enum class SpeedMode(val value: Double, private val text: String) {
    EPIC_SLOW(1.0 / 3, "epic_slow"),
    SLOW(0.5, "slow"),
    NORMAL(1.0, "normal"),
    FAST(2.0, "fast"),
    EPIC_FAST(3.0, "epic_fast");

    fun description(): String = text
}
