/*
 * Answers whether the binder's current model is a duet by handing it to DuetHelper. A supported
 * Robust patch result is returned in its place.
 */
package com.ss.android.ugc.aweme.toolbar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.duet.DuetHelper

class StoryToolbarDuetCheck(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191817)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The model is fetched again on each call, so the answer follows model changes and nothing
        // is cached.
        return DuetHelper.isDuet(binder.getModel())
    }
}
