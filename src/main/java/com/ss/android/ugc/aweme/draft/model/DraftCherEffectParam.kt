/*
 * Holds three parallel arrays for a draft's cher effect, read from and written to JSON through
 * Gson keys. Equality, hash and text all go by the arrays' contents rather than their identity.
 * Each of the three overrides first asks PatchProxy and returns its result when that reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.draft.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class DraftCherEffectParam(
    @SerializedName("matrix")
    val matrix: Array<String> = arrayOf(),
    @SerializedName("duration")
    val duration: DoubleArray = doubleArrayOf(),
    @SerializedName("seg_user_cher")
    val segUseCher: BooleanArray = booleanArrayOf()
) {
    override fun equals(other: Any?): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 90876) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) {
            return true
        }
        // The javaClass comparison, rather than an is-check, means only another
        // DraftCherEffectParam can match.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as DraftCherEffectParam
        return matrix.contentEquals(other.matrix) && duration.contentEquals(other.duration) && segUseCher.contentEquals(
            other.segUseCher
        )
    }

    override fun hashCode(): Int {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90875) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // The contentHashCode of an empty array is 1, so a default instance hashes to
        // (1*31+1)*31+1 = 993. Equal contents give equal hashes, which keeps hashCode in line with
        // equals.
        return (((matrix.contentHashCode() * 31) + duration.contentHashCode()) * 31) + segUseCher.contentHashCode()
    }

    override fun toString(): String {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90877) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val sb = StringBuilder()
        sb.append("DraftCherEffectParam(matrix=")
        sb.append(matrix.contentToString())
        sb.append(", duration=")
        sb.append(duration.contentToString())
        sb.append(", segUseCher=")
        sb.append(segUseCher.contentToString())
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
