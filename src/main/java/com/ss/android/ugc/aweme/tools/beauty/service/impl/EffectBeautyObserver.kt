/*
 * Listens for category page results and ignores any that are null or not SUCCESS. For each
 * non-null SUCCESS result it starts an EffectBeautyTask on a background thread through bolts
 * Task.callInBackground. The observer passes itself so the task can reach its loader.
 */
package com.ss.android.ugc.aweme.tools.beauty.service.impl

import androidx.lifecycle.Observer
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel

class EffectBeautyObserver(val loader: EffectBeautyLoader) : Observer<MvpResult<CategoryPageModel>>  {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(mvpResult: MvpResult<CategoryPageModel>?) {
        if (!PatchProxy.proxy(arrayOf(mvpResult), this, quickRedirect, false, 192744).isSupported && mvpResult != null) {
            if (ResultState.SUCCESS == mvpResult.state) {
                Task.callInBackground(EffectBeautyTask(this, mvpResult))
            }
        }
    }
}
