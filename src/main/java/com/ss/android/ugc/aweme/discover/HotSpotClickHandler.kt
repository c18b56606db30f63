/*
 * Turns a click on a hot search item into a search launch: onItemClick copies the item's fields
 * into a SearchParam, opens HotSpotDetailActivity from the parent view's context, and then logs
 * the click.
 */
package com.ss.android.ugc.aweme.discover

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailActivity
import com.ss.android.ugc.aweme.discover.hotspot.list.ItemClickListener
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.search.model.SearchParam
import com.ss.android.ugc.aweme.tabs.report.EventReporter

class HotSpotClickHandler(private val parent : ViewGroup) : ItemClickListener{
    companion object{

        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null;
    }

    override fun onItemClick(word : HotSearchItem, position : Int, view : View) {
        // When the proxy reports isSupported, the whole body is skipped, so neither the launch nor
        // the log happens.
        if(PatchProxy.proxy(arrayOf<Any>(word, position, view), this, changeQuickRedirect, false, 82943).isSupported) return
        val param = SearchParam()
        // An item without adData gives a null item ID list rather than an error.
        param.setKeyword(word.word).setItemIdList(word.adData?.itemIdList).setPosition(position).setRealSearchWord(word.realSearchWord).setAd(word.isAd).setSearchFrom(2).setSource("hot_search_bord").setEnterFrom("homepage_channel")
        HotSpotDetailActivity.launch(parent.context, param, "", false, true)
        // The logged rank is one-based, so position 0 is reported as 1. A null word is logged as
        // an empty string.
        EventReporter.logHotSearchEvent(word.word ?: "", "click", position + 1)
    }

}
