package com.ss.android.ugc.aweme.sticker

import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer

/** Makes the record screen's sticker logic with the default config (no commerce sticker, no music). */
object StickerLogicFactory {
    @JvmStatic
    fun createRecordStickerLogic(container: ObjectContainer): LogicComponent =
        StickerComponentFactory.createRecordStickerLogic(container, null, null, null)
}
