/*
 * Builds the edit-sticker configuration once per process and initializes it with the application,
 * Gson, logger and toast holders. The configuration uses the app's video size and the line and
 * sticker view factories. The work sits in a lazy delegate, so nothing runs until init() or
 * getEditSticker() first reads it. Later reads return the same StickerConfigHolder.
 */
package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.editSticker.EditStickerConfig
import com.ss.android.ugc.aweme.editSticker.config.StickerConfigHolder
import com.ss.android.ugc.aweme.editSticker.config.StickerConfigSource
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.sticker.StickerLogHolder
import com.ss.android.ugc.aweme.sticker.StickerToastHolder
import com.ss.android.ugc.aweme.sticker.view.LineViewFactory
import com.ss.android.ugc.aweme.sticker.view.StickerViewFactory

object EditStickerHolder {

    /**
     * Kotlin's default lazy is synchronized, so callers that race on the first read still build
     * and initialize the holder only once.
     */
    private val editStickerLazy by lazy {
        val stickerConfig = EditStickerConfig(
            defaultVideoWidth = AppServices.getService().videoConfig.videoWidth,
            defaultVideoHeight = AppServices.getService().videoConfig.videoHeight,
            borderLineViewFactory = LineViewFactory(),
            fakeFeedViewFactory = StickerViewFactory()
        )
        val editStickerConfig = StickerConfigHolder(
            stickerConfig
        )
        val application = AppServices.getApplication()
        val gson = AppServices.getService().gson
        val logger = StickerLogHolder
        val toast = StickerToastHolder
        editStickerConfig.init(
            application, gson, logger, toast
        )
        editStickerConfig
    }

    @JvmStatic
    fun init() {
        getEditSticker()
    }

    private fun getEditSticker(): StickerConfigSource {
        return editStickerLazy
    }
}
