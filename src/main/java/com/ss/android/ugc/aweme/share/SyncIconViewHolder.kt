/*
 * A RecyclerView holder for a sync icon row. It looks up its images lazily, on first read, and
 * then caches them. Its nested handler passes clicks on to the holder's listener.
 */
package com.ss.android.ugc.aweme.share

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class SyncIconViewHolder(itemView: View, var onIconClickListener: SyncIconListener) : RecyclerView.ViewHolder (itemView) {
    private val primaryIcon by lazy { itemView.findViewById<RemoteImageView>(R.id.iv_sync_icon) }

    private val secondaryIconView by lazy { itemView.findViewById<RemoteImageView>(R.id.iv_sync_mask) }

    fun getSecondaryIcon(): RemoteImageView {
        return secondaryIconView
    }

    /**
     * Reads onIconClickListener at click time, so replacing it on the holder affects later clicks.
     */
    class IconClickHandler(private val holder: SyncIconViewHolder) : View.OnClickListener {
        override fun onClick(view: View?) {
            ClickAgent.onClick(view)
            holder.onIconClickListener.onIconClick()
        }
    }
}
