/*
 * Defines the callbacks a cut-clip editor receives for gestures, speed, volume, swaps, segment and
 * range edits, and list loads. Only two members have bodies: compile passes its settings and
 * listener unchanged to onCompileStart, and applyStickerTransform has a default.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.vesdk.VEListener

/**
 * An editor of the cut clips, told of each change to them. Compiling tells [onCompileStart];
 * an editor that places no stickers moves none.
 */
interface CutEditor {
    fun onGestureHandled(x: Float, y: Float, dx: Float, dy: Int, ev: Int): Boolean
    fun onSpeedChanged(pos: Int, speed: Float): Boolean
    fun onVolumeChanged(pos: Int, volume: Float)
    fun onSegmentSwapped(startPos: Int, endPos: Int)
    fun onSegmentsUpdated(startPos: Int, endPos: Int, videoList: List<VideoSegment2>)
    fun onSegmentUpdated(pos: Int, segment: VideoSegment2)
    fun onCompileStart(settings: CompileSettings, listener: VEListener.VEEditorCompileListener)
    fun onSegmentChanged(newPos: Int, newTotalDurationNew: Int)
    fun onTimeRangeChanged(videoList: List<VideoSegment2>?, pos: Int, mDuration: Long, totalDuration: Long)
    fun onVideoListLoaded(videoList: List<VideoSegment2>?, isReverse: Boolean)
    fun onVideoListChanged(videoList: List<VideoSegment2>?, action: Int)
    fun onStateChanged(isReverse: Boolean, replaceMusic: Boolean, videoList: List<VideoSegment2>?)

    /**
     * An implementer that overrides only onCompileStart gets compile with it; one that overrides
     * compile instead bypasses onCompileStart.
     */
    fun compile(settings: CompileSettings, listener: VEListener.VEEditorCompileListener) =
        onCompileStart(settings, listener)

    /**
     * The default answers false for every rotation, position and index, and changes nothing.
     */
    fun applyStickerTransform(rotation: Float, x: Float, y: Float, trackIndex: Int, stickerIndex: Int): Boolean = false
}
