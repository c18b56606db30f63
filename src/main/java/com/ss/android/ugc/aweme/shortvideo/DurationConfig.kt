package com.ss.android.ugc.aweme.shortvideo

/** The record page's duration settings: the length a plain shoot defaults to, in ms. */
class DurationConfig private constructor() {
    val defaultDuration: Long = 15_000L

    companion object {
        private val instance = DurationConfig()

        @JvmStatic
        fun getInstance(): DurationConfig = instance
    }
}
