package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.sticker.repository.contract.EffectFetcher



/**
 * Fetches the music a sticker plays through the fetcher the app registers in [fetcher]; with none
 * registered (no music library in this tree) a fetch fails.
 */
object StickerMusicFetchers : EffectFetcher {
    @JvmStatic
    var fetcher: EffectFetcher? = null

    override fun fetch(
        repoKey: String,
        forceRefresh: Boolean,
        progress: (Int) -> Unit,
        success: (StickerEffect, String) -> Unit,
        failure: () -> Unit
    ) {
        fetcher?.fetch(repoKey, forceRefresh, progress, success, failure) ?: failure()
    }
}
