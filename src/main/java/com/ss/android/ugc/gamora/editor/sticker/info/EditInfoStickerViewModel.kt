package com.ss.android.ugc.gamora.editor.sticker.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerHelper

/**
 * The editor activity's info-sticker state as the subtitle, effect, lyric, POI and vote parts read
 * it: the helper the subtitle scene is built with, whether a sticker's time edit view is open, and
 * the last clip deletion (the layer weight then and the video's new duration) the stickers follow.
 */
class EditInfoStickerViewModel : ViewModel() {
    val infoStickerHelper: InfoStickerHelper = InfoStickerHelper()

    val inTimeEditView: MutableLiveData<Boolean> = MutableLiveData(false)

    private val segmentDeleted = MutableLiveData<Pair<Int, Int>>()

    val segmentDeletedLiveData: LiveData<Pair<Int, Int>>
        get() = segmentDeleted

    fun notifySegmentDeleted(layerWeightAndDuration: Pair<Int, Int>) {
        segmentDeleted.value = layerWeightAndDuration
    }
}
