/*
 * Maps the title bar's left control to closing the activity with finish(); the right control does
 * nothing.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.view.View
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TitleBarClickListener(private val activity: PoiStreetFeedActivity) : OnTitleBarClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onLeftClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 151106)
                        .isSupported
        ) {
            return
        }
        activity.finish()
    }

    /**
     * This method is left empty and, unlike onLeftClick, has no PatchProxy guard, so taps on the
     * right side are ignored.
     */
    override fun onRightClick(view: View) {}
}
