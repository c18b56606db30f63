/*
 * Holds an info sticker's start and end time, rotation, scale and x/y percentages as mutable
 * fields. The equals, hashCode and toString methods are written by hand, and each first lets a hot
 * patch return the answer through the companion's shared changeQuickRedirect. Otherwise the float
 * fields are compared and hashed by their bit patterns, so equal objects always get equal hashes.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.timedata

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.data.StickerDataMarker

data class InfoStickerTimeEditData(
    var startTime: Int = 0, // 开始时间
    var endTime: Int = 0,   // 结束时间
    var rotate: Float = 0f,   // 旋转角度
    var scale: Float = 0f,    // 缩放比
    var xPercent: Float = 0f, // 转换百分比
    var yPercent: Float = 0f  // 转换百分比
) : StickerDataMarker {

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 176012)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is InfoStickerTimeEditData) {
            return false
        }
        // Float compareTo, unlike ==, treats NaN as equal to itself and 0f as different from -0f,
        // which matches the toBits values used by hashCode.
        return startTime == other.startTime && endTime == other.endTime
                && rotate.compareTo(other.rotate) == 0 && scale.compareTo(other.scale) == 0
                && xPercent.compareTo(other.xPercent) == 0 && yPercent.compareTo(other.yPercent) == 0
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176011)
        if (result.isSupported) {
            return result.result as Int
        }
        // Int overflow wraps silently. For example, startTime=1 with every other field zero gives
        // 31^5 = 28629151, because 0f.toBits() is 0.
        return ((((startTime * 31 + endTime) * 31 + rotate.toBits()) * 31 + scale.toBits()) * 31
                + xPercent.toBits()) * 31 + yPercent.toBits()
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176014)
        if (result.isSupported) {
            return result.result as String
        }
        return "InfoStickerTimeEditData(startTime=$startTime, endTime=$endTime, rotate=$rotate, scale=$scale, xPercent=$xPercent, yPercent=$yPercent)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
