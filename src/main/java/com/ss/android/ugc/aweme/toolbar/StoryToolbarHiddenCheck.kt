/*
 * Returns true while the binder is not in story mode and false while it is, reading the flag on
 * each call. A supported Robust patch result is returned instead.
 */
package com.ss.android.ugc.aweme.toolbar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryToolbarHiddenCheck(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() : Boolean{
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191813)
        if (result.isSupported) {
            return result.result as Boolean
        }

        return !binder.isStoryMode()
    }
}
