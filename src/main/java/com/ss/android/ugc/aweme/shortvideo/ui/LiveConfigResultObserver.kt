/*
 * Applies a live-effect config when a config request succeeds. The Int second element of the
 * result's Pair is passed, with LiveSessionManager's current config, to the LiveEffectLogic API,
 * but only while the activity has a live effect controller.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import androidx.lifecycle.Observer
import com.bytedance.als.ApiCenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.result.Resource
import com.ss.android.ugc.aweme.shortvideo.live.LiveEffectLogic
import com.ss.android.ugc.aweme.shortvideo.live.LiveSessionManager

class LiveConfigResultObserver internal constructor(private val activity: VideoRecordNewActivity) : Observer<Any?> {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: Any?) {
        if (redirect != null
                && PatchProxy.proxy(arrayOf(it), this,
                        redirect, false, 181621).isSupported) {
            return
        }
        // Null results, non-success statuses and null data are all ignored.
        val result = it as Resource<*>?
        if (!PatchProxy.proxy(arrayOf<Any?>(result), activity, VideoRecordNewActivity.patchRedirect,
                        false, 181708).isSupported && result != null
                && result.status == Resource.Status.SUCCESS) {
            if (result.data == null) {
                return
            }
            // The data must be a Pair whose second element is an Int. The first element is not
            // read here.
            val intValue = (result.data as Pair<*, *>).second as Int
            // getApi is called twice, and the safe call on the second call keeps a null there from
            // throwing.
            if (activity.liveEffectController != null
                    && (activity.apiCenterLazy.value as ApiCenter).getApi(LiveEffectLogic::class.java) != null) {
                (activity.apiCenterLazy.value as ApiCenter).getApi(LiveEffectLogic::class.java)
                        ?.applyConfig(LiveSessionManager.getInstance().currentConfig, intValue)
            }
        }
    }
}
