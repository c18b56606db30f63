package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Comparator
import kotlin.comparisons.compareValues

class StartTimeComparator<T> : Comparator<T> {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Orders by ascending startTime. Both arguments must be SubtitleItem, and a null or other
     * type fails the cast.
     */
    override fun compare(o1: T?, o2: T?): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 180129)
        if (result.isSupported) {
            return result.result as Int
        }
        return compareValues((o1 as SubtitleItem).startTime, (o2 as SubtitleItem).startTime)
    }
}
