/*
 * Turns an effect list reply into a selected live effect. The first entry becomes the controller's
 * effect, the source is set to 2, SUCCESS is posted and a fetch of that effect starts with a
 * listener that ignores its outcome. A failure, an empty list or a null first entry posts ERROR
 * with no payload.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState
import com.ss.android.ugc.aweme.mvp.model.MvpResult.of
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse

class LiveEffectListListener(
    private val controller: LiveEffectController,
    private val resultLiveData: MutableLiveData<Any>
) : FetchEffectListListener {
    override fun onFail(e: EffectTaskError?) {
        if (PatchProxy.proxy(arrayOf(e), this, redirect, false, 176884).isSupported) return
        resultLiveData.value = of<Any>(ResultState.ERROR, null)
    }

    override fun onSuccess(o: Any?) {
        // o must be an EffectListResponse or null, and the cast runs before the patch check.
        val effectListResponse = o as EffectListResponse?
        if (PatchProxy.proxy(arrayOf(effectListResponse), this, redirect, false, 176883).isSupported) return
        val data = effectListResponse?.data
        if (com.bytedance.framwork.core.sdklib.util.CollectionUtils.isEmpty(data)) {
            resultLiveData.value = of<Any>(ResultState.ERROR, null)
            return
        }
        // Only index 0 is looked at; with entries [null, A] the reply counts as an error rather
        // than falling through to A.
        if (data!![0] == null) {
            // fail
            resultLiveData.value = of<Any>(ResultState.ERROR, null)
            return
        }

        controller.selectedEffect = data[0]
        controller.sourceType = 2
        // The second value, 2, matches sourceType, so observers can tell this path from the
        // category path, which uses 1.
        val result: Pair<*, *> =
            if (controller.selectedEffect != null) Pair(true, 2) else Pair(false, 2)
        resultLiveData.value = of(ResultState.SUCCESS, result)

        controller.getEffectManager().fetchEffect(controller.selectedEffect, LiveEffectListNoopListener())
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
