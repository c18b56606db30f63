/*
 * Handles a live-tab result. On success with a Pair whose first element is true, it selects the
 * bottom tab at the Int second element, if a live effect controller exists. A null result, a
 * failed or empty result, or a false first element is logged as a failure with the current shoot
 * way.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import androidx.lifecycle.Observer
import com.bytedance.als.ApiCenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.result.Resource
import com.ss.android.ugc.aweme.shortvideo.live.LiveMobHelper
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost

class LiveTabResultObserver internal constructor(private val activity: VideoRecordNewActivity) : Observer<Any?> {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: Any?) {
        if (redirect != null
                && PatchProxy.proxy(arrayOf(it), this, redirect, false, 181620).isSupported) {
            return
        }
        val result = it as Resource<*>?
        if (PatchProxy.proxy(arrayOf<Any?>(result), activity, VideoRecordNewActivity.patchRedirect,
                        false, 181667).isSupported) {
            return
        }
        // A null result skips this block and falls through to the failure log below.
        if (result != null) {
            if (result.status != Resource.Status.SUCCESS || result.data == null) {
                LiveMobHelper.logFailure(activity.shortVideoContext.shootWay)
                return
            }
            val booleanValue = (result.data as Pair<*, *>).first as Boolean
            val intValue = (result.data as Pair<*, *>).second as Int
            // A true first element with no controller returns without selecting a tab and without
            // logging a failure.
            if (booleanValue) {
                if (activity.liveEffectController != null) {
                    (activity.apiCenterLazy.value as ApiCenter).get(BottomTabHost::class.java).setTabIndex(intValue)
                    return
                }
                return
            }
        }
        LiveMobHelper.logFailure(activity.shortVideoContext.shootWay)
    }
}
