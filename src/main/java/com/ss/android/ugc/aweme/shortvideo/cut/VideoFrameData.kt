/*
 * Holds one cached frame's payload together with its size. equals, hashCode and toString are
 * written out by hand, and all three fields take part in each.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class VideoFrameData<DATA>(
    /**
     * 图片宽度
     */
    @JvmField
    val width: Int,
    /**
     * 图片高度
     */
    @JvmField
    val height: Int,
    /**
     * 数据引用
     */
    @JvmField
    val data: DATA
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 171985)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) {
            return true
        }
        // The type check uses VideoFrameData<*> because DATA is erased. So frames with different
        // payload types are equal when their widths, heights and data all match.
        return other is VideoFrameData<*> && width == other.width && height == other.height && data == other.data
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 171984)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Example: width 720 and height 1280 give (720*31+1280)*31 = 731600 before the data's hash
        // is added. Null data adds 0, and Int overflow wraps.
        return (width * 31 + height) * 31 + (data?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 171988)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "VideoFrameData(width=$width, height=$height, data=$data)"
    }
}
