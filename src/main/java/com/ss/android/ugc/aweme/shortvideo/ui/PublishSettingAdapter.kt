/*
 * Renders each SettingItem of a list with a SimpleAnchorViewHolder inflated from
 * publish_setting_item_layout, and claims every position as its view type. The showDivider flag
 * decides whether rows get a divider, and the last row never does.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.BaseListAdapter
import com.ss.android.ugc.aweme.shortvideo.publish.SettingItem

class PublishSettingAdapter(val showDivider: Boolean) :
    BaseListAdapter<List<SettingItem>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent), this, patchRedirect, false, 181246)
        return if (result.isSupported) {
            result.result as RecyclerView.ViewHolder
        } else {
            SimpleAnchorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.publish_setting_item_layout,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Returning true for any list and index makes this delegate handle every position.
     */
    override fun isForViewType(items: List<SettingItem>, i: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(items, i), this, patchRedirect, false, 181247)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            true
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onBindViewHolder(
        items: List<SettingItem>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(items, i, holder, payloads), this, patchRedirect, false, 181248).isSupported) {
            return
        }
        // With three items and showDivider true, positions 0 and 1 get a divider and position 2
        // does not. A holder of another type is skipped silently.
        val settingItem = items[i]
        (holder as? SimpleAnchorViewHolder)?.setData(settingItem, showDivider && i != items.size - 1)
    }
}
