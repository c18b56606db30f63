/*
 * Exposes the edit session's live watermark to sticker editing code through LiveWatermarkProvider:
 * its rectangle, whether it is shown, and the info sticker model. Each getter first asks
 * PatchProxy.proxy and returns its cast result when that reports isSupported. Otherwise it reads
 * straight from scene.editSession, so every value reflects the session at call time.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import android.content.Context
import android.graphics.Rect
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.text.LiveWatermarkProvider
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerUtils

/**
 * 获取直播水印
 */
class LiveWatermarkRectProvider(val scene: EditStickerScene) : LiveWatermarkProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The rectangle is requested from the session with scene.l_3 on each call, and nothing is
     * stored in this class.
     */
    override fun getRect(context: Context, location: IntArray?): Rect {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, null),
            this,
            changeQuickRedirect,
            false,
            206056
        )
        return if (result.isSupported) {
            result.result as Rect
        } else scene.editSession.getLiveWaterMarkRect(scene.l_3, null)
    }

    /**
     * Visibility is decided by TextStickerUtils from the session, not by any state held here.
     */
    override fun isVisible(): Boolean {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            206054
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else TextStickerUtils.isWatermarkShown(scene.editSession)
    }

    override fun getModel(): InfoStickerModel {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            206055
        )
        return if (result.isSupported) {
            result.result as InfoStickerModel
        } else scene.editSession.infoStickerModel
    }

}
