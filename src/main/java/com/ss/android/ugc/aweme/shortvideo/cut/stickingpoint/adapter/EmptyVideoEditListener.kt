/*
 * Supplies a base CutEditor in which every callback does nothing. The gesture, speed, volume,
 * swap, compile-start and time-range handlers are final, so subclasses cannot change them. The
 * segment, video-list and state callbacks stay open for overriding. A few methods first run a
 * PatchProxy check and return if a patch handled the call.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.CompileSettings
import com.ss.android.ugc.aweme.shortvideo.cut.CutEditor
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.vesdk.VEListener

open class EmptyVideoEditListener : CutEditor {
    /**
     * Always returns false for any gesture. Because it is final, no subclass can make it return
     * anything else.
     */
    final override fun onGestureHandled(x: Float, y: Float, dx: Float, dy: Int, ev: Int): Boolean {
        return false
    }

    final override fun onSpeedChanged(pos: Int, speed: Float): Boolean {
        return false
    }

    final override fun onVolumeChanged(pos: Int, volume: Float) {}
    final override fun onSegmentSwapped(startPos: Int, endPos: Int) {}
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onSegmentsUpdated(startPos: Int, endPos: Int, videoList: List<VideoSegment2>) {
        if (PatchProxy.proxy(arrayOf<Any>(startPos, endPos, videoList), this, patchRedirect, false, 173512).isSupported) {
            return
        }
    }

    override fun onSegmentUpdated(pos: Int, segment: VideoSegment2) {
        if (PatchProxy.proxy(arrayOf<Any>(pos, segment), this, patchRedirect, false, 173513).isSupported) {
            return
        }
    }

    /**
     * Final and empty after the patch check: it starts nothing and never calls the given compile
     * listener.
     */
    final override fun onCompileStart(settings: CompileSettings, listener: VEListener.VEEditorCompileListener) {
        if (PatchProxy.proxy(arrayOf<Any>(settings, listener), this, patchRedirect, false, 173514).isSupported) {
            return
        }
    }

    /**
     * Open no-op callbacks follow; their lists are nullable, so an overriding method must handle
     * null.
     */
    override fun onSegmentChanged(newPos: Int, newTotalDurationNew: Int) {}
    final override fun onTimeRangeChanged(videoList: List<VideoSegment2>?, pos: Int, mDuration: Long, totalDuration: Long) {}
    override fun onVideoListLoaded(videoList: List<VideoSegment2>?, isReverse: Boolean) {}
    override fun onVideoListChanged(videoList: List<VideoSegment2>?, action: Int) {}
    override fun onStateChanged(isReverse: Boolean, replaceMusic: Boolean, videoList: List<VideoSegment2>?) {}
}
