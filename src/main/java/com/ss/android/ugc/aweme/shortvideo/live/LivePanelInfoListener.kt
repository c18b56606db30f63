/*
 * Picks which effect category to fetch from a panel info reply. Categories are checked in list
 * order, and the first one the controller supports has its effects fetched, reporting to the same
 * LiveData this listener was given. A null model, an empty category list or a failure posts ERROR.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.Lists
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState
import com.ss.android.ugc.aweme.mvp.model.MvpResult.of
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.FetchPanelInfoListener
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel

class LivePanelInfoListener(
    private val controller: LiveEffectController,
    private val resultLiveData: MutableLiveData<Any>
) : FetchPanelInfoListener {
    override fun onFail(e: EffectTaskError?) {
        if (PatchProxy.proxy(arrayOf(e), this, redirect, false, 176877).isSupported) return
        resultLiveData.value = of<Any>(ResultState.ERROR, null)
    }

    override fun onSuccess(o: Any?) {
        val panelInfoModel = o as PanelInfoModel?
        if (PatchProxy.proxy(arrayOf(panelInfoModel), this, redirect, false, 176878).isSupported) return
        if (panelInfoModel != null && !Lists.isEmpty(panelInfoModel.categoryList)) {
            val list = panelInfoModel.categoryList as List<EffectCategoryModel>
            // The return after the first match means at most one category is fetched: with
            // categories [a, b] both supported, only a's key is used. If none is supported,
            // nothing is posted.
            for (info in list) {
                if (controller.isSupportedCategory(info)) {
                    controller.fetchEffectForCategory(info.key, resultLiveData)
                    return
                }
            }
        } else {
            resultLiveData.value = of<Any>(ResultState.ERROR, null)
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
