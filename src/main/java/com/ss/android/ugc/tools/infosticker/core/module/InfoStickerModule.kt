package com.ss.android.ugc.tools.infosticker.core.module

import com.ss.android.ugc.aweme.sticker.repository.contract.EffectFetcher
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository

/**
 * The info sticker feature's shared parts: the sticker source and fetcher that its panels use,
 * set by the host that offers them (none by default).
 */
class InfoStickerModule {
    var stickerRepository: StickerRepository? = null
    var stickerFetcher: EffectFetcher? = null

    companion object {
        @JvmField
        val instance = InfoStickerModule()
    }
}
