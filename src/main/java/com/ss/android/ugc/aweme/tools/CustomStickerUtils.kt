/*
 * Reports whether a sticker model holds any image sticker and any image sticker marked cutout. A
 * cutout flag on a non-image sticker is ignored, and an empty or missing list yields two false
 * values.
 */
package com.ss.android.ugc.aweme.tools

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.tools.utils.CollectionUtils2

/**
 * @return [0] - contains imageStickers, [1] - contains cutoutImageStickers
 */
fun InfoStickerModel.getCustomStickerFlags(): BooleanArray {
    return if (CollectionUtils2.isEmpty(stickers)) {
        booleanArrayOf(false, false)
    } else {
        var image = false
        var cutout = false
        // Every sticker is scanned with no early exit, so both flags can turn true in one pass.
        stickers.forEach {
            if (it.isImageSticker()) {
                image = true
                if (it.cutout) {
                    cutout = true
                }
            }
        }
        return booleanArrayOf(image, cutout)
    }
}
