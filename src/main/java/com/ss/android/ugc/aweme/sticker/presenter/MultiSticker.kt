/*
 * Pairs an effect with its position in a multi-sticker list. The defaults, null and -1, stand for
 * no selection, which selectMultiSticker relies on when it compares positions. equals and hashCode
 * both consult the two fields, so equal instances hash alike.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class MultiSticker(val effect: Effect? = null, val position: Int = -1) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 185728)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is MultiSticker) return false

        if (effect != other.effect) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185727)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Any?.hashCode gives 0 for a null effect, so MultiSticker() hashes to 0 * 31 + -1 = -1
        // and MultiSticker(null, 2) to 2; large effect hashes wrap around in Int.
        return effect.hashCode() * 31 + position
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185729)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "MultiSticker(effect=$effect, position=$position)"
    }
}
