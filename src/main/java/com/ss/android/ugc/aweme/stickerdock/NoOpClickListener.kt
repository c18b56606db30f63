/*
 * Singleton click listener whose only action is reporting the click to ClickAgent; setting it on a
 * view makes taps register without changing any dock state.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NoOpClickListener : View.OnClickListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(
                arrayOf(v),
                this,
                changeQuickRedirect,
                false,
                188274
            ).isSupported
        ) return
        ClickAgent.onClick(v)
    }
}
