package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointListener

/**
 * Both callbacks only clear the view model's loading flag. Loading therefore ends on the first
 * position report or on finish, whichever comes first.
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
     * position is only handed to the patch hook. It does not affect the outcome.
     */
    override fun onPositionChanged(position: Int) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 172523)
        if (!proxy.isSupported) {
            stickPointMusicVM.setLoading(false)
        }
    }
    
    /**
     * Clearing here too ends loading even when no position was reported.
     */
    override fun onFinish() {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 172522)
        if (!proxy.isSupported) {
            stickPointMusicVM.setLoading(false)
        }
    }
}
