/*
 * Reloads the edit root scene once the cover changes, forwarding the stored refresh, reset,
 * completion and autoplay settings.
 */
package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.listener.CoverChangeListener

/** 封面回调.  */
class EditRootSceneRefreshCallback(
    private val scene: EditRootScene,
    private val isRefresh: Boolean,
    private val needReset: Boolean,
    private val onComplete: Runnable?,
    private val isAutoPlay: Boolean,
) : CoverChangeListener {
    override fun onCoverChanged() {
        // The first argument is always passed as false here.
        scene.reloadEditor(false, isRefresh, needReset, onComplete, autoPlay = isAutoPlay)

    }
}
