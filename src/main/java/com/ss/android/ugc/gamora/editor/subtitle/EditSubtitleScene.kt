package com.ss.android.ugc.gamora.editor.subtitle

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerHelper
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule

/**
 * Only passes the helper through to SubtitleModule; the companion is empty.
 */
class EditSubtitleScene(infoStickerHelper: InfoStickerHelper) : SubtitleModule(infoStickerHelper) {
    companion object {
    }
}
