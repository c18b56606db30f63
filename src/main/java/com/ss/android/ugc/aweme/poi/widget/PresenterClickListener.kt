/*
 * Per-widget click listener that records each click with ClickAgent and then passes it to its
 * PoiWidget's presenter, with no double-click filtering.
 */
package com.ss.android.ugc.aweme.poi.widget

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.poi.presenter.PoiPresenter

class PresenterClickListener internal constructor(private val widget: PoiWidget) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, quickRedirect, false, 154474).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        val presenter: PoiPresenter? = widget.presenter
        // When the widget has no presenter, the click is still recorded but does nothing else.
        presenter?.handleClick()
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }

}
