package com.ss.android.ugc.aweme.toolbar

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryToolbarMBeautyFlag(private val useMBeautyPanel : Boolean): Function0<Boolean> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191814)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Unless the patch redirect supplies a result, every call returns the constructor flag.
        return useMBeautyPanel
    }
}
