package com.ss.android.ugc.gamora.editor.subtitle

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerHelper
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule
import com.ss.android.ugc.gamora.editor.story.EnhanceAddTextViewModelContract

/**
 * Only passes the helper through to SubtitleModule; the companion is empty.
 */
class EditSubtitleScene(infoStickerHelper: InfoStickerHelper) : SubtitleModule(infoStickerHelper) {
    /** The edit page's text-enhance contract, handed in by the component. */
    var enhanceAddTextContract: EnhanceAddTextViewModelContract? = null

    companion object {
    }
}
