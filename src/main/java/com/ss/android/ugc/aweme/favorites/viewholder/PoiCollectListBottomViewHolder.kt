package com.ss.android.ugc.aweme.favorites.viewholder

import android.view.View
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.ss.android.ugc.aweme.favorites.adapter.TypePoiStruct

/**
 * The end of the favourite places list: a fixed footer with nothing to bind.
 */
class PoiCollectListBottomViewHolder(view: View) : JediSimpleViewHolder<TypePoiStruct>(view) {
    override fun a(item: TypePoiStruct) {
    }
}
