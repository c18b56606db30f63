package com.ss.android.ugc.aweme.editSticker.config

import com.ss.android.ugc.aweme.editSticker.EditStickerConfig

/**
 * Wraps an EditStickerConfig so it can be passed wherever a StickerConfigSource is expected.
 */
class StickerConfigHolder(config: EditStickerConfig) : StickerConfigSource {
    val config: EditStickerConfig = config
}
