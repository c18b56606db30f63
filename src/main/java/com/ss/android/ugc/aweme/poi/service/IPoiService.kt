package com.ss.android.ugc.aweme.poi.service

/**
 * What the POI module offers the rest of the app: here, the row layout of a place in a list.
 */
interface IPoiService {
    fun getItemPoiInListLayout(): Int
}
