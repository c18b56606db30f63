/*
 * Declares an internal sticker interactor that reads and binds data of type Data and answers
 * width, size, layer and index queries.
 */
package com.ss.android.ugc.aweme.editSticker.interact

import com.ss.android.ugc.aweme.sticker.data.StickerDataMarker

internal interface StickerInteractor<out Data : StickerDataMarker> : StickerAlphaSetter {
    /**
     * 获取字体宽度
     */
    fun measureWidth(visible: Int): Int

    /**
     * 提供当前的显示文字获取内容
     */
    fun getStickerData(): Data

    fun bindData(
        data: @UnsafeVariance Data,
        x: Int,
        visible: Int
    )

    fun sizeOf(visible: Int): Int

    fun layerOf(visible: Int): Int

    fun indexAt(x: Int): Int
}
