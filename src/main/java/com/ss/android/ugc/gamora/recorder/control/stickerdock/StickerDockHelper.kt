package com.ss.android.ugc.gamora.recorder.control.stickerdock

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey

/**
 * Whether the record screen shows the sticker dock (the dock bar with hot stickers) in place of
 * the plain dock bar: an experiment value, off unless set.
 */
@ABKey("enable_sticker_dock")
object StickerDockHelper {
    @JvmStatic
    fun isEnabled(): Boolean = ABMockManager.getInstance().getBooleanValue(
        StickerDockHelper::class.java, true, "enable_sticker_dock", 0, false
    )
}
