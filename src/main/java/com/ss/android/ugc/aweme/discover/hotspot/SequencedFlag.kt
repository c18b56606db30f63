/*
 * Pairs an enabled flag with a numeric id; when no id is passed, the id comes from a shared
 * counter that starts at 0.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SequencedFlag constructor(
    @JvmField val enabled: Boolean,
    @JvmField val id: Long = allocateId()
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var nextId = 0L

        /**
         * Post-increment returns the current nextId and then advances it, so the first three
         * default ids are 0, 1 and 2. When PatchProxy.proxy reports isSupported, its value is used
         * and nextId stays unchanged.
         */
        private fun allocateId(): Long {
            val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 85414)
            return if (proxyResult.isSupported) {
                proxyResult.result as Long
            } else nextId++
        }
    }
}
