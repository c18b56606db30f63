package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener

/**
 * Both callbacks only clear the view model's loading flag. Loading therefore ends on the first
 * step that succeeds or fails.
 */
class StickPointMusicListener(
    private val stickPointMusicVM: CutVideoStickerPointMusicViewModel
) : StickPointListener {
    companion object {
        // Hot-patch redirect consulted by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * what is only handed to the patch hook. It does not affect the outcome.
     */
    override fun onSuccess(what: Int) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(what), this, changeQuickRedirect, false, 172523)
        if (!proxy.isSupported) {
            stickPointMusicVM.setLoading(false)
        }
    }
    
    /**
     * Clearing here too ends loading when the step failed.
     */
    override fun onFailure() {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 172522)
        if (!proxy.isSupported) {
            stickPointMusicVM.setLoading(false)
        }
    }
}
