package com.ss.android.ugc.aweme.tools

/**
 * Recording speeds, as the rate a clip plays at. Written by shortvideo-cut for its owner,
 * effects-stickers, with the speed its callers use.
 */
enum class RecordConfig(private val speed: Double) {
    NORMAL(1.0);

    fun value(): Double = speed
}
