/*
 * Relays each transition event to the controller's optional transitionListener and keeps preview
 * state in step. transitionRunning is set true on start and false on resume. The music panel is
 * hidden on cancel and made visible on end, and progress events pass through unchanged.
 */
package com.ss.android.ugc.aweme.shortvideo.preview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.transition.TransitionListener.TransitionListenerAdapter

class PlaybackTransitionCallback(private val controller: PreviewController) : TransitionListenerAdapter() {
    override fun onTransitionStart() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, redirect, false, 177078).isSupported) return
        // The flag is set before the listener is told, so the listener already sees the transition
        // as running.
        controller.transitionRunning = true
        controller.transitionListener?.onTransitionStart()
    }

    override fun onStartProgress(progress: Float, position: Int, offset: Int) {
        if (PatchProxy.proxy(arrayOf(progress, position as Any, offset as Any), this, redirect, false, 177079).isSupported) return
        controller.transitionListener?.onStartProgress(progress, position, offset)
    }

    override fun onTransitionCancel() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, redirect, false, 177081).isSupported) return
        controller.transitionListener?.onTransitionCancel()
        controller.musicPanel?.hidePanel()
    }

    override fun onEndProgress(progress: Float, position: Int, offset: Int) {
        if (PatchProxy.proxy(arrayOf(progress, position as Any, offset as Any), this, redirect, false, 177080).isSupported) return
        controller.transitionListener?.onEndProgress(progress, position, offset)
    }

    override fun onTransitionEnd() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, redirect, false, 177082).isSupported) return
        // The order is the reverse of cancel: the panel is shown before the listener hears of the
        // end.
        controller.musicPanel?.setVisible(true)
        controller.transitionListener?.onTransitionEnd()
    }

    override fun onTransitionResume() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, redirect, false, 177077).isSupported) return
        // Only start and resume touch transitionRunning; cancel and end leave it as it is.
        controller.transitionRunning = false
        controller.transitionListener?.onTransitionResume()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
