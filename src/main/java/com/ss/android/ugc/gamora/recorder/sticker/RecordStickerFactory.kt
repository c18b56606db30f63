package com.ss.android.ugc.gamora.recorder.sticker

import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.StickerComponentFactory
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.RecordStickerLogicComponent

/**
 * Makes the record screen's sticker logic for one shoot: a [RecordStickerLogicComponent] over a
 * container that holds the shoot's [ShortVideoContext], with the default config (no commerce
 * sticker, no music stickers).
 */
object RecordStickerFactory {
    @JvmStatic
    fun create(shortVideoContext: ShortVideoContext): RecordStickerLogicComponent {
        val container = ObjectContainerBuilder()
            .registerInstance(ShortVideoContext::class.java, null, shortVideoContext)
            .build()
        return StickerComponentFactory.createRecordStickerLogic(container, null, null, null)
    }
}
