/*
 * Holds a switch, true by default, and a mutable list of EditInterceptor, empty at first, that
 * callers may append to or replace.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.intercept.EditInterceptor

class VideoEditState {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    var enabled: Boolean = true
    var interceptors: MutableList<EditInterceptor> = mutableListOf()
}
