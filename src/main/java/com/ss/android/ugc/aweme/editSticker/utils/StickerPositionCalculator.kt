/*
 * Places a view through the sticker view, then returns its [x, y] offset, centred on one axis
 * depending on the width to height ratio.
 */
package com.ss.android.ugc.aweme.editSticker.utils

import android.view.View
import com.ss.android.ugc.aweme.editSticker.EditStickerManager
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils

fun calculatePosition(
    view: View,
    width: Int,
    height: Int
): IntArray {
    // placeView runs before layoutParams is read; with no sticker view, placement is skipped and
    // both inset and margin fall back to 0.
    EditStickerManager.getStickerView()?.placeView(view, width, height)
    val viewLayoutParams = view.layoutParams

    val bottomInset = EditStickerManager.getStickerView()?.bottomInset ?: 0
    val topMargin = EditStickerManager.getStickerView()?.topMargin ?: 0

    // Ratios wider than 9:16 centre vertically above the bottom inset with x at 0; for 1080x1920,
    // 17280 is not above 17299.2, so exact 9:16 centres horizontally instead.
    return if (width * 16 > height * 9.01) {
        intArrayOf(
            0,
            topMargin + (DisplayUtils.getScreenHeight(view.context) -
                bottomInset - viewLayoutParams.height) / 2
        )
    } else {
        intArrayOf((DisplayUtils.getScreenWidth(view.context) - viewLayoutParams.width) shr 1,
            topMargin)
    }
}
