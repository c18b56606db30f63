/*
 * A RecyclerView adapter that shows SyncOptionModel rows with no footer. Creation inflates a row
 * into a SelectSyncItemHolder, and binding gives each holder the shared PopupClickListener and
 * then the item at its position. Each override first asks PatchProxy and, when the call is
 * supported, returns the patched result instead of running its own body.
 */
package com.ss.android.ugc.aweme.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter

class SelectSyncItemAdapter(private val context: Context, private val onPopupClickListener: PopupClickListener): BaseAdapter<SyncOptionModel>() {
    override fun onBindBasicViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        if (PatchProxy.proxy(arrayOf(viewHolder, position), this, change, false, 168336).isSupported) {
            return
        }
        // Holders of any other type are left unbound.
        if (viewHolder is SelectSyncItemHolder) {
            viewHolder.syncItem = onPopupClickListener
            viewHolder.bind(mItems[position])
        }
    }

    override fun onCreateBasicViewHolder(group: ViewGroup?, position: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf(group, position), this, change, false, 168337)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        // Passing false for attachToRoot lets group supply layout params while RecyclerView
        // attaches the view itself.
        val itemView = LayoutInflater.from(context).inflate(2131691359, group, false)
        return SelectSyncItemHolder(itemView, context)
    }

    init {
        // The footer is turned off at construction, before any items are bound.
        setShowFooter(false)
    }

    companion object {
        // Hotfix redirect consulted before each patchable method runs.
        @JvmField
        var change: ChangeQuickRedirect? = null
    }
}
