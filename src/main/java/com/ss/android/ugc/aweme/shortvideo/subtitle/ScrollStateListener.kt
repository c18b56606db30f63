/*
 * Couples subtitle list scrolling with preview playback. A drag pauses the preview and posts a new
 * scroll runnable. The next idle clears that runnable, scrolls to the selected subtitle, seeks
 * there, and resumes playback if it was running before the drag.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import dmt.av.video.EditorState

internal class ScrollStateListener(private val module: SubtitleModule) : RecyclerView.OnScrollListener() {

    /**
     * Set when a drag starts during playback so that the idle handler resumes the preview.
     */
    var pendingSubtitleRefresh = false
    /**
     * Idle events with no drag since the last idle are ignored.
     */
    var scrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(recyclerView, newState), this, redirectPatch, false, 180096).isSupported) return
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (scrolling) {
                    scrolling = false
                    module.clearScrollRunnable()
                    val position = module.mSubtitleAdapter.selectedPosition
                    // -1 means nothing is selected, so no scroll or seek happens.
                    if (position != -1) {
                        //自动完成字幕滚动后播放这一段
                        module.mSubtitleLayoutManager.smoothScrollToPosition(module.getSubtitleRecyclerView(), RecyclerView.State(), position)
                        // Seeks 30 past the item's start, mapped through the current position
                        // source. For example, a start of 1500 gives 1530.
                        val startTime = module.mSubtitleAdapter.listData[position].startTime + 30
                        module.mPreviewControlOpLiveData.value = EditorState.seekTo(module.mCurrentPositionSource.getPosition(startTime))
                    }
                    if (pendingSubtitleRefresh) {
                        pendingSubtitleRefresh = false
                        module.resumePreview()
                    }
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                if (module.mIsPlaying) {
                    pendingSubtitleRefresh = true
                }
                module.pausePreview()
                scrolling = true
                module.mScrollRunnable = module.ScrollRunnable()
                module.mSafeHandler.post(module.mScrollRunnable)
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
