package com.ss.android.ugc.aweme.favorites.viewholder

import android.view.View
import android.widget.TextView
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.favorites.adapter.TypePoiStruct
import com.ss.android.ugc.aweme.sticker.data.PoiStruct

/**
 * A collected place in the favourites list: its name (the row's data is the place).
 */
class PoiCollectListItemViewHolder(view: View) : JediSimpleViewHolder<TypePoiStruct>(view) {
    private val nameView: TextView = view.findViewById<TextView>(R.id.tv_poi_collect_name)!!

    override fun a(item: TypePoiStruct) {
        nameView.text = (item.data as? PoiStruct)?.poiName ?: ""
    }
}
