package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.app.Activity
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.AbstractClickListener

/**
 * Back button (of MvCutClipActivity). It reports the click to ClickAgent, then goes through
 * onBackPressed so the activity's own back handling applies. [Throttled] is MvVideoPreviewActivity's.
 */
class BackClickListener internal constructor(val activity: Activity) : View.OnClickListener {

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

    /** A back button that takes one click in 500 ms. */
    class Throttled internal constructor(private val activity: Activity) : AbstractClickListener(500L) {
        override fun doClick(v: View?) {
            // Uses the activity's own back handling, so both paths behave alike.
            activity.onBackPressed()
        }
    }
}
