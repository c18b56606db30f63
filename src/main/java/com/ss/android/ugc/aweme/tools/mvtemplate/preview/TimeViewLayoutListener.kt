/*
 * Positions the time selector at the item's start once the view has a width, then unregisters
 * itself.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.ViewTreeObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.util.VideoInfo

class TimeViewLayoutListener internal constructor(
    private val activity: MvCutClipActivity,
    private val frameInfo: VideoInfo,
    private val mediaItem: MediaItem
    ) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 196347).isSupported) {
            return
        }
        // Wait until the selector has been measured before positioning it
        if (activity.timeSelectView.width != 0) {
            // The total comes from the player when it is set, and otherwise from the video info.
            // For example, a sourceStartTime of 2000 over a duration of 8000 scrolls to ratio
            // 0.25.
            val durationF = activity.templatePlayer?.getDuration() ?: frameInfo.duration.toFloat()
            activity.timeSelectView.scrollToRatio(mediaItem.sourceStartTime / durationF)
            // Removed only after a scroll has happened, so layouts with zero width keep the
            // listener waiting.
            activity.timeSelectView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
