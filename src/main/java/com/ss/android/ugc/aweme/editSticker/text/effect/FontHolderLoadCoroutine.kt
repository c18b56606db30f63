/*
 * Loads a panel's font sticker models from the repository and, when enabled, downloads the fonts
 * that are not ready yet. The full list is returned either way.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import com.ss.android.ugc.aweme.editSticker.text.bean.FontStickerModel

internal suspend fun TextStickerEffectLoader.loadFontHolders(panelName: String, enableDownloadFonts: Boolean): List<FontStickerModel>? {
    try {
        val stickerModels = textEffectRepository.fetchEffectList(panelName)
        val pendingDownloads = ArrayList<FontStickerModel>()
        for (holder in stickerModels) {
            if (!holder.isFontReady()) pendingDownloads.add(holder)
        }
        if (enableDownloadFonts) {
            downloadFontHolders(pendingDownloads)
        }
        return stickerModels
    } catch (e: Exception) {
        return null
    }
}
