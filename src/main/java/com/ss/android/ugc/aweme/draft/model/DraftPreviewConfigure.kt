/*
 * Preview settings saved with a draft: output size, clip list, volume, frame rate, scene bounds
 * and draft folder, mapped to JSON keys by Gson. equals, hashCode and toString are written out by
 * hand over the same nine properties in the same order. Each of them, like the videoSegments
 * setter, first defers to PatchProxy and returns its result when that reports isSupported.
 */
package com.ss.android.ugc.aweme.draft.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@Deprecated("Try to use EditPreviewInfo instead")
class DraftPreviewConfigure(
    @SerializedName("preview_width")
    var previewWidth: Int = 576,
    @SerializedName("preview_height")
    var previewHeight: Int = 1024,
    videoSegments: List<DraftVideoSegment> = emptyList(),
    @SerializedName("volume")
    var volume: Float = 0.0f,
    @SerializedName("fps")
    var fps: Int = -1,
    @SerializedName("scene_in")
    var sceneIn: Int = 0,
    @SerializedName("scene_out")
    var sceneOut: Int = 0,
    @SerializedName("draftDir")
    var draftDir: String? = null
) {
    /**
     * Declared in the body so the annotation sits on the backing field; the constructor argument
     * only supplies the first value. When PatchProxy handles a set, the assignment is skipped and
     * the old list stays.
     */
    @SerializedName("video_segment_list")
    var videoSegments: List<DraftVideoSegment> = videoSegments
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 90892).isSupported) {
                return
            }
            field = value
        }

    override fun equals(other: Any?): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 90889) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The list comparison goes element by element, so it relies on DraftVideoSegment.equals.
        // Volume uses compareTo, so NaN equals NaN but 0.0f and -0.0f differ.
        return if (this === other) {
            true
        } else (other is DraftPreviewConfigure) && (previewWidth == other.previewWidth) && (previewHeight == other.previewHeight) && (videoSegments == other.videoSegments) && (volume.compareTo(
            other.volume
        ) == 0) && (fps == other.fps) && (sceneIn == other.sceneIn) && (sceneOut == other.sceneOut) && (draftDir == other.draftDir)
    }

    override fun hashCode(): Int {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90888) as PatchProxyResult
        // floatToIntBits keeps the hash consistent with the compareTo test on volume, so 0.0f and
        // -0.0f also hash apart. A null draftDir adds 0.
        return if (proxy.isSupported) {
            proxy.result as Int
        } else ((((((previewWidth * 31 + previewHeight) * 31 + videoSegments.hashCode()) * 31 + java.lang.Float.floatToIntBits(
            volume
        )) * 31 + fps) * 31 + sceneIn) * 31 + sceneOut) * 31 + (draftDir?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90891) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val sb = StringBuilder()
        sb.append("DraftPreviewConfigure(previewWidth=")
        sb.append(previewWidth)
        sb.append(", previewHeight=")
        sb.append(previewHeight)
        sb.append(", videoSegments=")
        sb.append(videoSegments)
        sb.append(", mVolume=")
        sb.append(volume)
        sb.append(", mFps=")
        sb.append(fps)
        sb.append(", sceneIn=")
        sb.append(sceneIn)
        sb.append(", sceneOut=")
        sb.append(sceneOut)
        sb.append(", draftDir=")
        sb.append(draftDir)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
