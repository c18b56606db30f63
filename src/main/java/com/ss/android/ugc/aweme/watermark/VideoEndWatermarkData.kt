/*
 * Holds what is needed to append an end watermark to a video: the frame path, an optional audio
 * path, two durations and a list of transitions. equals, hashCode and toString are written out so
 * that the transitions array is compared, hashed and printed by its elements.
 */
package com.ss.android.ugc.aweme.watermark

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VideoEndWatermarkData (
    @JvmField
    val endWatermarkFrame: String,
    @JvmField
    val endAudioPath: String?,
    watermarkDuration: Int,
    inputMediaDuration: Int,
    @JvmField
    val transitions: Array<String>
) {
    // the fields start at the duration arguments
    @JvmField
    val watermarkDuration: Int = watermarkDuration
    /**
     * This field is mutable and also part of equals and hashCode, so changing it alters the hash
     * of an instance already stored in a hashed collection.
     */
    @JvmField
    var inputMediaDuration: Int = inputMediaDuration

    override fun equals(other: Any?): Boolean {
        val patchRedirectResult = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 202217)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Boolean
        }
        // Every listed field must match. transitions is compared element by element.
        if (this === other) return true
        if (other !is VideoEndWatermarkData) return false

        if (endWatermarkFrame != other.endWatermarkFrame) return false
        if (endAudioPath != other.endAudioPath) return false
        if (watermarkDuration != other.watermarkDuration) return false
        if (inputMediaDuration != other.inputMediaDuration) return false
        if (!transitions.contentEquals(other.transitions)) return false

        return true
    }

    override fun hashCode(): Int {
        val patchRedirectResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 202216)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Int
        }
        var result = endWatermarkFrame.hashCode()
        // Fields fold in the same order that equals checks them, each step multiplying by 31; a
        // null endAudioPath contributes 0.
        result = 31 * result + (endAudioPath?.hashCode() ?: 0)
        result = 31 * result + watermarkDuration
        result = 31 * result + inputMediaDuration
        result = 31 * result + transitions.contentHashCode()
        return result
    }

    override fun toString(): String {
        val patchRedirectResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 202219)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as String
        }
        // contentToString prints the transitions elements, such as [a, b], instead of the array's
        // identity.
        return "VideoEndWatermarkData(endWatermarkFrame=$endWatermarkFrame, endAudioPath=$endAudioPath, watermarkDuration=$watermarkDuration, inputMediaDuration=$inputMediaDuration, transitions=${transitions.contentToString()})"
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
