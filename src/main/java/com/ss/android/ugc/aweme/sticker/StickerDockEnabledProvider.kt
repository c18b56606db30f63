/*
 * A () -> Boolean callback forwarding each call to StickerDockHelper.isEnabled().
 */
package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.gamora.recorder.control.stickerdock.StickerDockHelper

/**
 * 确认贴纸Dock是否启用的回调方法。
 */
object StickerDockEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return StickerDockHelper.isEnabled()
    }
}
