/*
 * Connects the time selector to the clip player. Every progress change seeks the player, updates
 * the clip position and sets isClipChanged. onDragStart records whether playback was running.
 * onDragEnd acts only after a started drag: it seeks with that flag, updates the position again
 * and reports edit_mv_time_window.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui_impl.process.clip.view.SingleSelectFrameView
import com.ss.android.ugc.util.VideoInfo

class TimeSelectCallback internal constructor(
    private val activity: MvCutClipActivity,
    private val mediaItem: MediaItem,
    private val frameInfo: VideoInfo
) : SingleSelectFrameView.OnFrameSelectListener {

    /**
     * Overwritten by each onDragStart, and read only in onDragEnd after a start has set dragging.
     */
    @JvmField
    var wasPlayingBeforeDrag = true

    /**
     * Guards onDragEnd so that an end without a matching start, or a second end, does nothing.
     */
    @JvmField
    var dragging = false

    override fun onDragStart() {
        wasPlayingBeforeDrag = activity.isPlaying
        dragging = true
    }

    override fun onProgressChanged(pos: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(pos), this, changeQuickRedirect, false, 196346).isSupported) {
            return
        }
        // When templatePlayer is null the seek is skipped, but the position update and the changed
        // flag still apply.
        activity.templatePlayer
            ?.seekTo(pos)
        activity.onClipPositionChanged(
            pos,
            mediaItem,
            frameInfo
        )
        activity.isClipChanged = true
    }

    override fun onDragEnd(pos: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(pos), this, changeQuickRedirect, false, 196345).isSupported) {
            return
        }
        if (!dragging) {
            return
        }
        dragging = false
        activity.seekTo(pos, wasPlayingBeforeDrag)
        activity.onClipPositionChanged(
            pos,
            mediaItem,
            frameInfo
        )
        ClipEventReporter.report(
            "edit_mv_time_window",
            activity.templateInfo, activity.clickPosition, activity.eventExtra
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
