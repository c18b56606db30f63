package com.ss.android.ugc.aweme.poi.rate.api

/** One rating of a POI's product (SPU) in its rate list: the text that the list shows. */
class PoiRateItem(val content: String? = null)
