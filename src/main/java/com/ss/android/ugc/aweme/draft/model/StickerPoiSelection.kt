/*
 * Wraps a chosen sticker POI with a cancel flag. Java serialization of it also serializes
 * stickerPoi, so StickerPoi must be serializable.
 */
package com.ss.android.ugc.aweme.draft.model

import com.ss.android.ugc.aweme.shortvideo.ui.StickerPoi
import java.io.Serializable

class StickerPoiSelection(val stickerPoi: StickerPoi) : Serializable {
    private var isCancelSelect: Boolean = false

    fun isCancelSelect(): Boolean {
        return this.isCancelSelect
    }

    fun setCancelSelect(cancelSelect: Boolean) {
        this.isCancelSelect = cancelSelect
    }
}
