package com.ss.android.ugc.aweme.editSticker.text.effect

import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextBgConfig

/**
 * One decoded background of an effect text: its config, its bitmap, the nine-patch built over it
 * (null for a plain bitmap) and the rect it is drawn into.
 */
class TextBackground(
    val config: InnerEffectTextBgConfig,
    val bitmap: Bitmap,
    val ninePatch: NinePatch?,
    val rect: Rect
)
