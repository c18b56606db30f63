/*
 * Fans each observer notification out to every registered EffectListener in list order: position
 * changes go to onPositionChanged, range and single-position notices go to markAdEffectsInRange
 * and markAdEffect, and resets go to resetAdEffects. Arguments, including the same effectProvider,
 * pass through unchanged, and with no listeners each call does nothing.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.view.listener.EffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class CompositeEffectListener : EffectObserver {
    companion object {
           @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Public and mutable so callers register listeners directly; changing the list from inside a
     * listener during a notification throws ConcurrentModificationException.
     */
    @JvmField
    val listeners: MutableList<EffectListener> = mutableListOf()

    // 通知位置变化事件
    override fun notifyPositionChanged(position: Int) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(position)), this, quickRedirect, false, 187785)
        // A supported PatchProxy result skips notifying any listener.
        if (patchRedirect.isSupported) return
        listeners.forEach { it.onPositionChanged(position) }
    }

    // 通知范围内可见的贴纸事件
    override fun notifyEffectsInRange(startPosition: Int, endPosition: Int, tag: String?, effectProvider: (Int) -> Effect?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(Integer.valueOf(startPosition), Integer.valueOf(endPosition), tag, effectProvider), this, quickRedirect, false, 187784)
        if (patchRedirect.isSupported) return
        // A listener that throws ends the loop, so the listeners after it miss this notice.
        listeners.forEach {
            it.markAdEffectsInRange(startPosition, endPosition, tag, effectProvider)
        }
    }

    // 通知主动展示贴纸事件
    override fun notifyEffect(position: Int, tag: String?, effectProvider: (Int) -> Effect?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(position), tag, effectProvider), this, quickRedirect, false, 187783)
        if (patchRedirect.isSupported) return
        listeners.forEach {
            it.markAdEffect(position, tag, effectProvider)
        }
    }

    // 通知重置事件
    override fun notifyReset(tag: String?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(tag), this, quickRedirect, false, 187786)
        if (patchRedirect.isSupported) return
        listeners.forEach { it.resetAdEffects(tag) }
    }
}
