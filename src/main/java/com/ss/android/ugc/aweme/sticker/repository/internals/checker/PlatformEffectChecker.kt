/*
 * Answers two questions about an effect, whether it exists on the effect platform and whether it
 * has been downloaded, by calling helper extensions on an EffectDataHost. The host comes from a
 * supplier lambda that is invoked on every check, so the checker holds no host reference of its
 * own and uses whatever host the lambda returns at that moment. Both methods run the Robust patch
 * hook first.
 */
package com.ss.android.ugc.aweme.sticker.repository.internals.checker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectAvailabilityChecker
import com.ss.android.ugc.aweme.sticker.repository.contract.helper.checkEffectDownloaded
import com.ss.android.ugc.aweme.sticker.repository.contract.helper.checkEffectExist
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

class PlatformEffectChecker(private val effectPlatform: () -> EffectDataHost) : EffectAvailabilityChecker {
    override fun isAvailable(effect: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(effect), this, changeQuickRedirect, false, 186145)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Availability here means existence on the platform via checkEffectExist, not download
        // state.
        return effectPlatform.invoke().checkEffectExist(effect)
    }

    /**
     * Not part of EffectAvailabilityChecker, so callers need a PlatformEffectChecker reference,
     * not the interface, to reach it.
     */
    fun isDownloadable(effect: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(effect), this, changeQuickRedirect, false, 186146)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return effectPlatform.invoke().checkEffectDownloaded(effect)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
