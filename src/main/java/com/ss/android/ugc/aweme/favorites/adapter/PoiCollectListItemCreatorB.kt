/*
 * Singleton factory for item view holders of the POI collection list. It does not use a fixed
 * layout: it asks the IPoiService created by PoiServiceImpl for the item layout id, inflates that
 * layout into the parent without attaching it, and wraps the view in PoiCollectListItemViewHolder.
 */
package com.ss.android.ugc.aweme.favorites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.favorites.viewholder.PoiCollectListItemViewHolder
import com.ss.android.ugc.aweme.poi.PoiServiceImpl
import com.ss.android.ugc.aweme.poi.service.IPoiService

object PoiCollectListItemCreatorB : Function1<ViewGroup, PoiCollectListItemViewHolder> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(viewGroup: ViewGroup): PoiCollectListItemViewHolder {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(viewGroup),
            this,
            changeQuickRedirect,
            false,
            96754
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as PoiCollectListItemViewHolder
        }
        // A service is requested on every call with the argument false; the cast throws if the
        // returned object is not an IPoiService.
        val mapService = (PoiServiceImpl.createIPoiServicebyMonsterPlugin(
            false
        ) as IPoiService)
        val layout = mapService.getItemPoiInListLayout()
        // The inflated layout is whatever id the service returns; this creator sets only the
        // parent and the attach flag.
        val v =
            LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return PoiCollectListItemViewHolder(v)
    }
}
