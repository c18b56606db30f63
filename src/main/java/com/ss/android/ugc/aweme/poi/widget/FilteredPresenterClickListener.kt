/*
 * Per-widget click listener: once ClickAgent has recorded a click and ClickFilter has passed it as
 * not a double click, it calls handleClick on its PoiFilterWidget's presenter.
 */
package com.ss.android.ugc.aweme.poi.widget

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.click.ClickFilter

class FilteredPresenterClickListener internal constructor(private val widget: PoiFilterWidget) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, quickRedirect, false, 154480).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        if (ClickFilter.isDoubleClick(view)) {
            return
        }
        // The presenter is read from the widget when the click happens, not when the listener is
        // built.
        widget.presenter.handleClick()
    }

    companion object {
        /**
         * Kept in the companion, so every instance shares one patch hook.
         */
        var quickRedirect: ChangeQuickRedirect? = null
    }

}
