/*
 * Serves as the sticker lock policy. The panel state is fetched from the container once, when the
 * checker is built; isLockEnabled reads that object's lockEnabled flag on every call, while
 * isEffectLocked defers to StickerLockManager unless PatchProxy supplies a Boolean result.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.types.lock.StickerLockManager
import com.ss.android.ugc.aweme.sticker.types.lock.StickerLockPolicy
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerLockChecker(private val container: ObjectContainer) : StickerLockPolicy {

    /**
     * Resolved during construction, so the container must be able to provide StickerPanelState at
     * the moment the checker is created.
     */
    private val stickerPanel =
        container.get(StickerPanelState::class.java, null)

    override fun isLockEnabled(): Boolean = stickerPanel.lockEnabled

    override fun isEffectLocked(effect: Effect?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 163078)
        // Any non-null Boolean result supported by PatchProxy overrides the manager's answer.
        // effect is forwarded as given, null included.
        return if (proxyResult.isSupported) proxyResult.result as Boolean else StickerLockManager.isPendingUnlock(effect)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
