package com.ss.android.ugc.aweme.editSticker.model

import java.io.Serializable

/**
 * The text written on a video's cover: once compiled, the sticker that shows it, and whether the
 * cover has text at all.
 */
class EffectTextModel : Serializable {
    var textSticker: InfoSticker? = null
    var hasCoverText: Boolean = false
}
