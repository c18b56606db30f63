/*
 * Singleton click listener: it records each click with ClickAgent, then posts ClickEvent(1) on
 * EventBus2, unless a Robust patch takes the call over.
 */
package com.ss.android.ugc.aweme.poi.widget

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.event.ClickEvent
import com.ss.android.ugc.aweme.utils.EventBus2

object EventPostClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, quickRedirect, false, 154472).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // Posted on every click, rapid repeats included, because nothing filters them.
        EventBus2.post(ClickEvent(1))
    }

    var quickRedirect: ChangeQuickRedirect? = null

}
