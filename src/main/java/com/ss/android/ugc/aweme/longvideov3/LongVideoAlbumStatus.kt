/*
 * Records where playback of an album last stopped, as a position and an episode number that
 * default to 0 and 1. When a Robust patch handles toString through PatchProxy, the patch's string
 * is returned instead of the built one.
 */
package com.ss.android.ugc.aweme.longvideov3

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class LongVideoAlbumStatus(
    /**
     * 上次播放到的位置
     */
    @JvmField
    val lastVideoPosition: Long = 0,

    /**
     * 上次播放到的集数
     */
    @JvmField
    val lastSeq: Int = 1,

    ) {

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 135574)
        if (result.isSupported) {
            return result.result as String
        }
        return "LongVideoAlbumStatus(lastVideoPosition=${lastVideoPosition}, lastSeq=$lastSeq)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
