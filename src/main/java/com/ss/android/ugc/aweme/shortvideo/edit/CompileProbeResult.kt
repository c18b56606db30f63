package com.ss.android.ugc.aweme.shortvideo.edit

/**
 * Outcome of a compile probe run by the editor before export: how the probe ended ([info]) and
 * what it measured ([stats]).
 */
data class CompileProbeResult(
    @JvmField val info: Info,
    @JvmField val stats: Stats?
) {
    enum class Status { SUCCESS, FAILURE }

    /** How the probe ended and the code the engine gave. */
    data class Info(@JvmField val status: Status, @JvmField val code: Int)

    /** The engine's measures: its integer result [wait] (the crf it settles on), a quality [score] and the time the probe took. */
    data class Stats(@JvmField val wait: Int, @JvmField val score: Float, @JvmField val elapsedTimeMs: Int)
}
