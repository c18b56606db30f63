/*
 * Comparator that sorts elements by ascending IndexedSubtitle index, whatever the declared type
 * parameter.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Comparator
import kotlin.comparisons.compareValues

class IndexComparator<T> : Comparator<T> {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both arguments are cast to IndexedSubtitle, so a null or any other type makes the cast fail.
     */
    override fun compare(o1: T, o2: T): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 180039)
        return if (result.isSupported) {
            result.result as Int
        } else compareValues((o1 as IndexedSubtitle).index, (o2 as IndexedSubtitle).index)
    }
}
