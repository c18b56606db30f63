package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Back button. It reports the click to ClickAgent, then goes through onBackPressed so the
 * activity's own back handling applies.
 */
class BackClickListener internal constructor(val activity: MvCutClipActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 196337).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        activity.onBackPressed()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
