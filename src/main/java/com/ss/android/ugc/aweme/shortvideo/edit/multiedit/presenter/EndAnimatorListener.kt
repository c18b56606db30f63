/*
 * Forwards the end of a select animation to the controller's video view through
 * onSelectAnimationEnd, after the adapter's default handling.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.PatchProxy

class EndAnimatorListener(private val presenter: EditPanelController) : AnimatorListenerAdapter() {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animator) {
        // When PatchProxy.proxy reports the call as supported, the rest of the body is skipped and
        // the method returns at once.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, quickRedirect, false, 176317).isSupported) {
            return
        }
        super.onAnimationEnd(animation)
        presenter.videoView.onSelectAnimationEnd()
        presenter.multiEditView
    }
}
