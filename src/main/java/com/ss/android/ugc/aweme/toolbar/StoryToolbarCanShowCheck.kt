/*
 * Tells callers, through a no-argument function, whether the story toolbar icon may show. Each
 * call reads the binder's icon state, its model and its story-mode flag afresh.
 */
package com.ss.android.ugc.aweme.toolbar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryToolbarCanShowCheck(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() : Boolean{
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191812)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // All three must hold: the icon state allows showing, the model is not idle, and story
        // mode is off. If any one fails, the result is false.
        return binder.iconState.canShow && !binder.getModel().isIdle() && !binder.isStoryMode()
    }
}
