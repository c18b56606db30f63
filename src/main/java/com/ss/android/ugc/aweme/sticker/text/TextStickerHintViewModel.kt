package com.ss.android.ugc.aweme.sticker.text

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.editSticker.interact.hit.HintMessage

/**
 * Carries the hints posted over the editor's text stickers to whatever shows them.
 */
class TextStickerHintViewModel : ViewModel() {
    val hintLiveData = MutableLiveData<HintMessage>()
}
