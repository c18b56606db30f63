/*
 * Reports on each call whether the story toolbar counts as collapsed, reading the binder's current
 * icon state rather than a stored copy.
 */
package com.ss.android.ugc.aweme.toolbar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryToolbarCollapsed(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() : Boolean{
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191811)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Story mode overrides the collapsed flag, so while story mode is on this returns false.
        return binder.iconState.isCollapsed && !binder.isStoryMode()
    }

}
