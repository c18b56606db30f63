package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.editSticker.interact.hit.HintMessage

/**
 * Carries the hit hints posted over the editor's interactive stickers to whatever shows them.
 */
class InteractStickerHitViewModel : ViewModel() {
    val hitLiveData = MutableLiveData<HintMessage>()
}
