/*
 * Asks the binder whether its own current model is allowed. The model is fetched on every call so
 * the answer tracks the latest one, and a supported Robust patch result replaces it.
 */
package com.ss.android.ugc.aweme.toolbar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryToolbarLaunchCheck(private val binder: StoryToolbarBinder) : Function0<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191818)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return binder.isAllowed(binder.getModel())
    }
}
