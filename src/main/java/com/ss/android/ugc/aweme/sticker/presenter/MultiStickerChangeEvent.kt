/*
 * Records a multi-sticker switch from one MultiSticker to another, as
 * StickerPresenterImpl.selectMultiSticker publishes it. Both ends default to the empty
 * MultiSticker, and equality and hash follow from and to in that order.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class MultiStickerChangeEvent(val from: MultiSticker = MultiSticker(), val to: MultiSticker = MultiSticker()) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 185732)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is MultiStickerChangeEvent) return false

        // Delegates to MultiSticker.equals, which compares effect and position.
        if (from != other.from) return false
        if (to != other.to) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185731)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Order matters: from=A, to=B hashes differently from the swap. Two empty ends give -1 *
        // 31 + -1 = -32.
        return from.hashCode() * 31 + to.hashCode()
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185733)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "MultiStickerChangeEvent(from=$from, to=$to)"
    }
}
