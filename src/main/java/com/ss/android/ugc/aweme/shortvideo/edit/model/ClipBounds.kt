/*
 * Immutable holder of width, height, start and end time; outside callers can only build the
 * all-zero instance.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

import com.meituan.robust.ChangeQuickRedirect

class ClipBounds private constructor(@JvmField val width: Int, @JvmField val height: Int, @JvmField val startTime: Long, @JvmField val endTime: Long) {
    constructor() : this(0, 0, 0L, 0L)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
