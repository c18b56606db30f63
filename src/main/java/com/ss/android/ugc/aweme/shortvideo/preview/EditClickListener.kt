/*
 * Click listener that passes the view to ClickAgent.onClick and then runs the controller's
 * onEditClick, which EditStateCallback also calls on music confirm.
 */
package com.ss.android.ugc.aweme.shortvideo.preview

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EditClickListener(private val controller: PreviewController) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, redirect, false, 177083).isSupported) return
        ClickAgent.onClick(view)
        controller.onEditClick()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
