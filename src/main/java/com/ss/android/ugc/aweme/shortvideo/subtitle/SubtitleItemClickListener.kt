/*
 * Click handler for a row in the subtitle list. It records the click with the APM click agent,
 * then asks the adapter's module to select the item at the holder's current adapter position,
 * passing false as the second argument.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SubtitleItemClickListener(
    private val adapter: SubtitleModule.SubtitleAdapter,
    private val holder: SubtitleModule.SubtitleAdapter.SubtitleViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 180055).isSupported) {
            ClickAgent.onClick(view)
            adapter.module.selectItem(holder.adapterPosition, false)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
