/*
 * Exposes the video_search_stagger_auto_play experiment as a Boolean. DONT_AUTO_PLAY (false) is
 * marked @Group(true), AUTO_PLAY_WITH_VOICE (true) is the other group, and isAutoPlay reads the
 * current value.
 */
package com.ss.android.ugc.aweme.discover.abtest

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("video_search_stagger_auto_play")
object VideoSearchResultStaggerAutoPlay {

    @Group(true)
    const val DONT_AUTO_PLAY = false

    @Group
    const val AUTO_PLAY_WITH_VOICE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The value is computed on every read and never cached. A supported proxy result is returned
     * as the Boolean; otherwise ABMockManager is queried for the key under this class.
     */
    val isAutoPlay: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0),
                            this,
                            changeQuickRedirect,
                            false,
                            83032
                    )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return ABMockManager.getInstance()
                    .getBooleanValue(VideoSearchResultStaggerAutoPlay::class.java,
                            true,
                            "video_search_stagger_auto_play",
                            31744,
                            false
                    )
        }
}
