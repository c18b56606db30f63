/*
 * Gives callers the MomentsModel stored in MomentsModel.lazyInstance, unless a patch supplies the
 * result instead.
 */
package com.ss.android.ugc.aweme.moments.preload

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MomentsModelHolder private constructor() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * The result is cast to MomentsModel, so a patch returning any other type makes this call
     * throw.
     */
    fun getModel(): MomentsModel {
        val patchRes = PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 140824)
        val model = if (patchRes.isSupported) {
            patchRes.result
        } else {
            MomentsModel.lazyInstance.value
        }
        return model as MomentsModel
    }
}
