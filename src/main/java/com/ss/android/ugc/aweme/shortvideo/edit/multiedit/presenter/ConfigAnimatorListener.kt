/*
 * Finishes a panel toggle: when the animation ends, it applies the scroll and edit flags given at
 * construction to the multi-edit view, signals the video view, then resyncs the play state.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.PatchProxy

class ConfigAnimatorListener(private val presenter: EditPanelController, private val scrollEnabled: Boolean, private val editable: Boolean) : AnimatorListenerAdapter() {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, quickRedirect, false, 176318).isSupported) {
            return
        }
        animation?.let { super.onAnimationEnd(it) }
        // The flags are applied here rather than at the start, so the view keeps its old edit
        // state for the whole animation.
        presenter.multiEditView.setEditStatus(scrollEnabled, editable)
        presenter.videoView.onToggleAnimationEnd()
        presenter.multiEditView.syncPlayState()
    }
}
