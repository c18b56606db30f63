package com.ss.android.ugc.aweme.mix

import com.bytedance.jedi.arch.ext.list.r

/** The paging of a mix's videos. */
class MixListPayload : r() {
    /** The paging as the detail page reads it. */
    val pagingState: MixListPayload
        get() = this

    /** Whether more videos follow. */
    val hasMore: Boolean
        get() = a
}
