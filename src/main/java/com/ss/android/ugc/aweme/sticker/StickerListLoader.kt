package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.data2.StickerRemoteSource
import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback

/**
 * The story screen's sticker source: loads each sticker from [remoteSource] through the platform
 * that [platformProvider] gives at the time of the load.
 */
class StickerListLoader(
    private val remoteSource: StickerRemoteSource,
    private val platformProvider: () -> EffectPlatform
) : StickerDataSource {
    override fun download(sticker: StickerWrapper, callback: EffectCallback) {
        remoteSource.download(platformProvider(), sticker.effect, callback)
    }
}
