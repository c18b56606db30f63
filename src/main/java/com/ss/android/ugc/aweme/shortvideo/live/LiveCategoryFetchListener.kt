/*
 * Turns a category fetch reply into one selected live effect. On success the controller picks an
 * effect, or a random one is chosen, the source is set to 1, SUCCESS is posted to the shared
 * LiveData and a fetch of that effect starts. A failure posts ERROR with no payload.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.Lists
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState
import com.ss.android.ugc.aweme.mvp.model.MvpResult.of
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.FetchCategoryEffectListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel

class LiveCategoryFetchListener(
    private val controller: LiveEffectController,
    private val resultLiveData: MutableLiveData<Any>
) : FetchCategoryEffectListener {
    override fun onFail(e: EffectTaskError?) {
        // Each method first lets a Robust patch take the call; when the patch supports it, the
        // rest of the body is skipped.
        if (PatchProxy.proxy(arrayOf(e), this, redirect, false, 176876).isSupported) return
        val builder = StringBuilder("fetchLiveEffectcategory onFail ")
        builder.append(e?.errorMsg)
        resultLiveData.value = of<Any>(ResultState.ERROR, null)
    }

    override fun onSuccess(o: Any?) {
        val model = o as CategoryPageModel?
        if (PatchProxy.proxy(arrayOf(model), this, redirect, false, 176875).isSupported) return
        val categoryEffects = model?.getCategoryEffects()
        val effects = categoryEffects?.getEffects()
        // When Lists.isEmpty reports the effect list empty, ERROR is posted and pickEffect is
        // never reached.
        if (Lists.isEmpty(effects)) {
            resultLiveData.value = of<Any>(ResultState.ERROR, null)
            return
        }
        controller.selectedEffect = controller.pickEffect(effects)
        // When pickEffect returns null, a uniformly random index is used instead, e.g. 0 to 3 for
        // four effects.
        if (controller.selectedEffect == null) {
            controller.selectedEffect = effects!![effects.indices.random()]
        }
        controller.sourceType = 1
        val result: Pair<*, *> =
            if (controller.selectedEffect != null) Pair(true, 1) else Pair(false, 1)
        // The result is posted before the fetch starts, so observers see SUCCESS without waiting
        // on it.
        resultLiveData.value = of(ResultState.SUCCESS, result)
        controller.getEffectManager().fetchEffect(controller.selectedEffect, LiveFetchNoopEffectListener())
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
