/*
 * One audio effect attached to a draft track, stored through Gson under camel-case keys. equals,
 * hashCode and toString are written by hand over all eight properties in the same order. Each of
 * the three first consults PatchProxy and returns its answer when that reports isSupported.
 */
package com.ss.android.ugc.aweme.draft.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.Challenge2

/**
 * The string fields default to an empty string rather than null, though null is still accepted.
 * uploadId is fixed after construction, while the other fields can be reassigned.
 */
class DraftVEAudioEffectParam(
    @SerializedName("uploadId")
    val uploadId: String? = "",
    @SerializedName("trackType")
    var trackType: Int = 0,
    @SerializedName("trackIndex")
    var trackIndex: Int = 0,
    @SerializedName("effectPath")
    var effectPath: String? = "",
    @SerializedName("effectTag")
    var effectTag: String? = "",
    @SerializedName("seqIn")
    var seqIn: Int = 0,
    @SerializedName("seqOut")
    var seqOut: Int = 0,
    @SerializedName("challenge")
    var challenge: Challenge2? = null
) {
    override fun equals(other: Any?): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 90895) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // challenge equality is delegated to Challenge2.equals. The nullable strings match only
        // when both are null or both hold the same text.
        return if (this === other) {
            true
        } else (other is DraftVEAudioEffectParam) && (uploadId == other.uploadId) && (trackType == other.trackType) && (trackIndex == other.trackIndex) && (effectPath == other.effectPath) && (effectTag == other.effectTag) && (seqIn == other.seqIn) && (seqOut == other.seqOut) && (challenge == other.challenge)
    }

    override fun hashCode(): Int {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90894) as PatchProxyResult
        // Each step multiplies the running value by 31 before adding the next field, and a null
        // field adds 0. trackType gets six more multiplications and trackIndex five, so
        // trackType=1 with trackIndex=0 adds 31^6, while trackType=0 with trackIndex=1 adds 31^5,
        // and the two hash apart.
        return if (proxy.isSupported) {
            proxy.result as Int
        } else (((((((uploadId?.hashCode() ?: 0) * 31 + trackType) * 31 + trackIndex) * 31 + (effectPath?.hashCode() ?: 0)) * 31 + (effectTag?.hashCode() ?: 0)) * 31 + seqIn) * 31 + seqOut) * 31 + (challenge?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90896) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val sb = StringBuilder()
        sb.append("DraftVEAudioEffectParam(uploadId=")
        sb.append(uploadId)
        sb.append(", trackType=")
        sb.append(trackType)
        sb.append(", trackIndex=")
        sb.append(trackIndex)
        sb.append(", effectPath=")
        sb.append(effectPath)
        sb.append(", effectTag=")
        sb.append(effectTag)
        sb.append(", seqIn=")
        sb.append(seqIn)
        sb.append(", seqOut=")
        sb.append(seqOut)
        sb.append(", challenge=")
        sb.append(challenge)
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
