/*
 * Bundles the default video size of the editing scene with the factories that build the sticker
 * delete view, the border line view and an optional fake feed view. It is a data class, but
 * equals, hashCode and toString are written out so that each can defer to PatchProxy when it
 * reports the call as supported; copy and componentN stay generated. One instance is handed to
 * StickerEnvironment.init and read back through its getStickerConfig.
 */
package com.ss.android.ugc.aweme.editSticker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.interact.DefaultStickerDeleteViewFactory
import com.ss.android.ugc.aweme.editSticker.interact.StickerDeleteViewFactory
import com.ss.android.ugc.aweme.editSticker.interact.view.BorderLineViewFactory
import com.ss.android.ugc.aweme.editSticker.interact.view.DefaultBorderLineViewFactory
import com.ss.android.ugc.aweme.editSticker.interact.view.FakeFeedViewFactory

/**
 * Width and height default to 0. Each constructor call that omits the factory arguments creates
 * fresh default factory instances.
 */
data class EditStickerConfig constructor(
    /**
     * 当前编辑场景视频宽
     */
    val defaultVideoWidth: Int = 0,

    val defaultVideoHeight: Int = 0,

    val stickerDeleteViewFactory: StickerDeleteViewFactory = DefaultStickerDeleteViewFactory(),

    val borderLineViewFactory: BorderLineViewFactory = DefaultBorderLineViewFactory(),

    val fakeFeedViewFactory: FakeFeedViewFactory? = null
) {
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 90935);
        if(proxyResult.isSupported) {
            return proxyResult.result as Boolean;
        }
        // All five properties are compared, and the factories use their own equals. Two configs
        // built with separately created default factories are therefore equal only if those
        // factory classes define equality by value.
        return this === other || other is EditStickerConfig
                && this.defaultVideoWidth == other.defaultVideoWidth
                && this.defaultVideoHeight == other.defaultVideoHeight
                && this.stickerDeleteViewFactory == other.stickerDeleteViewFactory
                && this.borderLineViewFactory == other.borderLineViewFactory
                && this.fakeFeedViewFactory == other.fakeFeedViewFactory
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90934);
        if(proxyResult.isSupported) {
            return proxyResult.result as Int;
        }
        var result = this.defaultVideoWidth
        result = 31 * result + this.defaultVideoHeight
        result = 31 * result + this.stickerDeleteViewFactory.hashCode()
        result = 31 * result + this.borderLineViewFactory.hashCode()
        // A missing fake feed factory adds 0, so configs without one hash alike as long as the
        // other fields agree.
        result = 31 * result + (this.fakeFeedViewFactory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 90936);
        if(proxyResult.isSupported) {
            return proxyResult.result as String;
        }
        return "EditStickerConfig(defaultVideoWidth=$defaultVideoWidth, defaultVideoHeight=$defaultVideoHeight, stickerDeleteViewFactory=$stickerDeleteViewFactory, borderLineViewFactory=$borderLineViewFactory, fakeFeedViewFactory=$fakeFeedViewFactory)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
