/*
 * Lists five sticker kinds as enum constants and keeps a nullable static redirect hook in the
 * companion.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import com.meituan.robust.ChangeQuickRedirect

enum class StickerMode {
    STICKER_AR,
    STICKER_3D,
    STICKER_3D_MASK,
    STICKER_GAME,
    STICKER_TOUCH;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
