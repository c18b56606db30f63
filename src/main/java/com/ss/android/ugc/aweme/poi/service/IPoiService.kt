package com.ss.android.ugc.aweme.poi.service

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel

/**
 * What the POI module offers the rest of the app: here, the row layout of a place in a list.
 */
interface IPoiService {
    fun getItemPoiInListLayout(): Int

    /** The videos a group-buy page's list (its panel) has loaded. */
    fun getPoiDouAwemeModelAwemeCount(operator: DetailFragmentPanel): Int

    /** How many videos the list's next page asks for. */
    fun setPoiDouAwemeModelRequestCount(operator: DetailFragmentPanel, count: Int)

    /** The group-buy discount page's address; null where the settings give none. */
    fun getPoiDouDiscountWebUrl(operator: DetailFragmentPanel): String?
}
