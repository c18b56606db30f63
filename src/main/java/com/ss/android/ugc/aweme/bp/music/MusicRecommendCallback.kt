package com.ss.android.ugc.aweme.bp.music

/** Told when recommended music is ready. */
interface MusicRecommendCallback {
    fun onRecommendMusic()
}
