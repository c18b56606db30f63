/*
 * On click, flips the holder's enabled flag, redraws its selection to match, and passes the model
 * type and new state to the holder's listener, if one is set.
 */
package com.ss.android.ugc.aweme.share

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

class ItemClickHandler(private val holder: SyncItemViewHolder, private val model: SyncToggleModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        holder.isViewEnabled = !holder.isViewEnabled
        holder.markSelected(holder.isViewEnabled)
        holder.selectionListener?.onSyncToggled(model.mType, holder.isViewEnabled)
    }
}
