/*
 * Drives subtitle playback from the preview control state. Op 0 marks the module as playing and
 * posts a fresh play runnable; any other op marks it stopped and runs the module's stop handling.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import dmt.av.video.EditorState

/**
 * 监听到预览控制状态变化, pause-stop, start-play
 */
internal class PreviewControlOpObserver(private val module: SubtitleModule) : Observer<EditorState> {

    override fun onChanged(it: EditorState?) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, redirectPatch, false, 180094).isSupported) return
        // Null states are ignored.
        if (it != null) {
            if (it.op == 0) {
                module.mIsPlaying = true
                // Without an adapter only the playing flag changes, and no runnable is posted.
                if (module.getSubtitleRecyclerView().adapter != null) {
                    module.mPlayRunnable = module.PlayRunnable()
                    module.mSafeHandler.post(module.mPlayRunnable)
                }
            } else {
                module.mIsPlaying = false
                module.onPreviewStopped()
            }
        }
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
