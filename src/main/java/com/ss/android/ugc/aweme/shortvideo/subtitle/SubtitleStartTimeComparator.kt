/*
 * Orders subtitle items by ascending start time, but returns the redirect hook's result instead
 * when the hook claims the call.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Comparator

class SubtitleStartTimeComparator<T> : Comparator<T> {
    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun compare(a: T, b: T): Int {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(a, b), this, quickRedirect, false, 180098)
        if (proxy.isSupported) {
            return (proxy.result as Int)
        }
        // Both arguments are cast to SubtitleItem, so any other element type throws a
        // ClassCastException.
        return compareValues((a as SubtitleItem).startTime, (b as SubtitleItem).startTime)
    }
}
