/*
 * Singleton factory for the head view holder of the POI collection list: it inflates a fixed
 * layout into the parent without attaching it and wraps the view in PoiCollectListHeadViewHolder.
 */
package com.ss.android.ugc.aweme.favorites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PoiCollectListHeadCreator : Function1<ViewGroup, PoiCollectListHeadViewHolder> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(viewGroup: ViewGroup): PoiCollectListHeadViewHolder {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(viewGroup),
            this,
            changeQuickRedirect,
            false,
            96756
        )
        // A patched result replaces the whole body and must be a PoiCollectListHeadViewHolder, or
        // the cast throws.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as PoiCollectListHeadViewHolder
        }
        val v =
            LayoutInflater.from(viewGroup.context).inflate(2131692533, viewGroup, false)
        return PoiCollectListHeadViewHolder(v)
    }
}
