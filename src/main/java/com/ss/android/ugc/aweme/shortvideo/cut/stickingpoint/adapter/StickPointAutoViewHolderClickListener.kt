/*
 * Forwards taps on the auto item row to the adapter's item listener, after first reporting the
 * click to the APM click agent.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.adapter

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StickPointAutoViewHolderClickListener(private val holder: StickPointVideoSegmentAdapter.StickPointAutoViewHolder) : View.OnClickListener {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect, false, 173520).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        // When the adapter has no itemListener, the click is reported and nothing else happens.
        holder.adapter.itemListener?.onItemClick(v)
    }
}
