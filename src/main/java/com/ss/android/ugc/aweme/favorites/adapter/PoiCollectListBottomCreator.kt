/*
 * Singleton factory that builds the bottom view holder of the POI collection list by inflating a
 * fixed layout into the given parent, unless the Robust patch proxy supplies the holder.
 */
package com.ss.android.ugc.aweme.favorites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.favorites.viewholder.PoiCollectListBottomViewHolder

object PoiCollectListBottomCreator : Function1<ViewGroup, PoiCollectListBottomViewHolder> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(viewGroup: ViewGroup): PoiCollectListBottomViewHolder {
        // The proxy receives the parent view group; when it reports isSupported, its result is
        // cast and returned and nothing is inflated.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(viewGroup),
            this,
            changeQuickRedirect,
            false,
            96757
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as PoiCollectListBottomViewHolder
        }

        // attachToRoot is false, so the parent only supplies layout params and the list attaches
        // the view itself.
        val v =
            LayoutInflater.from(viewGroup.context).inflate(2131692532, viewGroup, false)
        return PoiCollectListBottomViewHolder(v)
    }
}
