package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.sticker.data2.StickerRemoteSource
import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * The story and record screens' sticker source: loads each sticker from [remoteSource] through
 * the platform that [platformProvider] gives at the time of the load.
 */
class StickerListLoader(
    private val remoteSource: StickerRemoteSource,
    private val platformProvider: () -> EffectDataHost
) : StickerDataSource {
    override fun download(sticker: StickerWrapper, callback: EffectCallback) {
        remoteSource.download(platformProvider(), sticker.effect, callback)
    }
}
