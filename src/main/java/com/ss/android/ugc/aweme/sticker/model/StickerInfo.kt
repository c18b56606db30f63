package com.ss.android.ugc.aweme.sticker.model

/**
 * A sticker as the favourites and lock checks see it: its id, its extra JSON (which carries the
 * lock type) and its commerce info, when it has any.
 */
class StickerInfo {
    var id: String = ""
    var extra: String = ""
    var commerceSticker: Any? = null
}
