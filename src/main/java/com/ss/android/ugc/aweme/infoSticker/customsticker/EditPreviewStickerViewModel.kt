package com.ss.android.ugc.aweme.infoSticker.customsticker

import androidx.lifecycle.ViewModel

/**
 * The custom sticker preview's state: the size the picked picture was decoded at
 * (BitmapCompressSubscriber).
 */
class EditPreviewStickerViewModel : ViewModel() {
    var imageWidth: Int = 0
        private set
    var imageHeight: Int = 0
        private set

    fun updateImageSize(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
    }
}
