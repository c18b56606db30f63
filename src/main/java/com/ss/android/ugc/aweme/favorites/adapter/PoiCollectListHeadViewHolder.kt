/*
 * View holder for the section header of the POI collection list: given a TypePoiStruct whose data
 * is an Int code, it sets the title TextView to one of two string resources, unless the Robust
 * patch proxy handles the call.
 */
package com.ss.android.ugc.aweme.favorites.adapter

import android.view.View
import android.widget.TextView
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class PoiCollectListHeadViewHolder(view: View) : JediSimpleViewHolder<TypePoiStruct>(view) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Keeps the constructor's view as a Java-visible field, used both for the title lookup and as
     * the source of the context for strings.
     */
    @JvmField
    val itemView: View = view


    override fun a(item: TypePoiStruct) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(item),
                this,
                changeQuickRedirect,
                false,
                96760
            ).isSupported
        ) {
            return
        }
        val data = item.data
        // Null or non-Int data leaves the title untouched.
        if (data is Int) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_poi_category_title)
            // Code 0 selects poi_head_watch_before and code 1 selects poi_head_expired; any other
            // Int leaves the text as it was.
            if (data == 0) {
                tvTitle.text = itemView.context.getString(R.string.poi_head_watch_before)
            } else if (data == 1) {
                tvTitle.text = itemView.context.getString(R.string.poi_head_expired)
            }
        }
    }
}
