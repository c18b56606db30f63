/*
 * Immutable size record that callers build either empty or from width and height, so duration and
 * position always stay zero.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

import com.meituan.robust.ChangeQuickRedirect

class ClipSize private constructor(@JvmField val width: Int, @JvmField val height: Int, @JvmField val duration: Long, @JvmField val position: Long) {
    constructor() : this(0, 0, 0L, 0L)

    constructor(width: Int, height: Int) : this(width, height, 0L, 0L)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
