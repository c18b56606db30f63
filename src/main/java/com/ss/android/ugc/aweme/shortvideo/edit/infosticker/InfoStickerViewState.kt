package com.ss.android.ugc.aweme.shortvideo.edit.infosticker

import androidx.lifecycle.MutableLiveData
import dmt.av.video.EditorState

/** What the info-sticker editor tells the edit page: its panel shown or hidden, a sticker added or selected. */
class InfoStickerViewState {
    val panelState = MutableLiveData<EditorState>()

    @JvmField
    val stickerAdded = MutableLiveData<Boolean>()

    @JvmField
    val stickerSelected = MutableLiveData<Boolean>()
}
