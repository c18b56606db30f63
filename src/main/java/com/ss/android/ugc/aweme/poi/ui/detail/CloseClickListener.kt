/*
 * Click listener that records the click through ClickAgent and then calls closePage on the given
 * PoiHotelServiceActivity, the same steps BackClickListener takes.
 */
package com.ss.android.ugc.aweme.poi.ui.detail

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CloseClickListener(private val activity: PoiHotelServiceActivity) : View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        // The whole body is skipped when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 152925).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        activity.closePage()
    }
}
