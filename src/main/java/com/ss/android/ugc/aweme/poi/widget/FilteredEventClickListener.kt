/*
 * Singleton click listener that records each click with ClickAgent, drops it if ClickFilter calls
 * it a double click, and otherwise posts ClickEvent(1) on EventBus2.
 */
package com.ss.android.ugc.aweme.poi.widget

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.event.ClickEvent
import com.ss.android.ugc.aweme.common.click.ClickFilter
import com.ss.android.ugc.aweme.utils.EventBus2

object FilteredEventClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // A Robust patch that supports this method handles the click instead, and nothing below
        // runs.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, quickRedirect, false, 154479).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // ClickAgent runs before this check, so dropped repeats are still recorded.
        if (ClickFilter.isDoubleClick(view)) {
            return
        }
        EventBus2.post(ClickEvent(1))
    }

    var quickRedirect: ChangeQuickRedirect? = null

}
