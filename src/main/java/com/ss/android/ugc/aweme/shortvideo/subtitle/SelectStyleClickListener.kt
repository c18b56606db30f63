/*
 * Click handler that records the click and selects the given slide item in the module. Unlike
 * ApplyStyleClickListener, it leaves the style view as it is.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SelectStyleClickListener(private val subtitleModule: SubtitleModule, private val item: SubtitleSlideHelper) : View.OnClickListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 180136).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        subtitleModule.selectItem(item)
    }
}
