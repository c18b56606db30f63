/*
 * Collects edit settings through chained setters, each returning the same builder, and build()
 * turns them into an EditParams. Unset fields keep their defaults: mode 0, null overlay, frames
 * and float map, and a new three-slot frame-size array. setFrameSizes and build first call
 * PatchProxy, whose result replaces the body when it reports isSupported.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.widget.CoverFrameStream

class EditParamsBuilder {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private var mode: Int = 0
    private var overlay: CoverFrameStream? = null
    private var floatParams: HashMap<String, Float>? = null
    private var frames: List<VideoSegment2>? = null
    private var frameSizes: IntArray = IntArray(3)

    fun setFrameSizes(sizes: IntArray): EditParamsBuilder {
        val result = PatchProxy.proxy(arrayOf(sizes), this, patchRedirect, false, 173758)
        if (result.isSupported) {
            return result.result as EditParamsBuilder
        }
        this.frameSizes = sizes
        return this
    }

    fun setFrames(frames: List<VideoSegment2>?): EditParamsBuilder {
        this.frames = frames
        return this
    }

    fun setFloatParams(floatParams: HashMap<String, Float>?): EditParamsBuilder {
        this.floatParams = floatParams
        return this
    }

    fun setOverlay(overlay: CoverFrameStream?): EditParamsBuilder {
        this.overlay = overlay
        return this
    }

    fun setMode(mode: Int): EditParamsBuilder {
        this.mode = mode
        return this
    }

    fun build(): EditParams {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 173757)
        if (result.isSupported) {
            return result.result as EditParams
        }
        // The array, list and map are passed by reference, so changing them after build also
        // changes what the EditParams holds.
        return EditParams(frameSizes, frames, floatParams, mode, overlay)
    }
}
