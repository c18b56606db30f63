/*
 * Keeps one EditStickerConfig, fixed at construction, and passes it with the services given to
 * init into StickerEnvironment's shared setup.
 */
package com.ss.android.ugc.aweme.editSticker.config

import android.app.Application
import com.google.gson.Gson
import com.ss.android.ugc.aweme.editSticker.EditStickerLogger
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment
import com.ss.android.ugc.aweme.editSticker.StickerToast

import com.ss.android.ugc.aweme.editSticker.EditStickerConfig

class StickerConfigHolder(config: EditStickerConfig) : StickerConfigSource {
    val config: EditStickerConfig = config

    /**
     * Starts the sticker editor's environment with this config.
     */
    fun init(application: Application, gson: Gson, log: EditStickerLogger, toast: StickerToast) {
        // init supplies only the application, Gson, logger and toast; the config forwarded here is
        // always the one given to the constructor.
        StickerEnvironment.init(application, gson, log, toast, config)
    }
}
