/*
 * Returns true while the binder is not in story mode, reading the flag on each call. When the
 * Robust redirect supports the call, its result wins.
 */
package com.ss.android.ugc.aweme.toolbar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryToolbarNotStoryMode(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191816)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return !binder.isStoryMode()
    }
}
