package com.ss.android.ugc.aweme.shortvideo.ui

/**
 * Holds the record page's effect cache; warmUp loads it (the object and its maps) on the caller's
 * thread, so that the page does not pay for it on the main thread.
 */
class EffectCacheHolder private constructor() {

    companion object {
        @JvmField
        val instance = EffectCacheHolder()
    }

    fun warmUp() {
        EffectCache.effectCache.isEmpty()
    }
}
