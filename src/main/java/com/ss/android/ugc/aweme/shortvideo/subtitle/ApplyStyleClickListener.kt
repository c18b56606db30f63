/*
 * Click handler that applies a fixed subtitle style and then selects the linked slide item in the
 * module. The style is set on the style view before the item is selected.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ApplyStyleClickListener(private val subtitleModule: SubtitleModule, private val bgMode: Int, private val color: Int, private val align: Int, private val fontType: String, private val item: SubtitleSlideHelper) : View.OnClickListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 180135).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // Uses the values stored at construction, not anything read from the clicked view.
        subtitleModule.styleView.updateStyle("", bgMode, color, align, fontType, false)
        subtitleModule.selectItem(item)
    }
}
