package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.av.MvCutIntentFactory

/** The sticker module's services as the editor reaches them: the pages it opens to pick footage. */
class StickerServices {
    private val provider: StickerIntentProvider by lazy { MvCutIntentFactory() }

    fun getIntentProvider(): StickerIntentProvider = provider

    companion object {
        @JvmField
        val INSTANCE = StickerServices()
    }
}
