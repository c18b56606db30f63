package com.ss.android.ugc.aweme.poi

import android.content.Context
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.poi.nearby.street.StreetInfo
import com.ss.android.ugc.aweme.poi.nearby.ui.PoiStreetFeedActivity

/**
 * Opens the POI view of a feed's aweme. An aweme carries no place here, so the view is the street
 * feed of the feed's city (a guess from the POI pages there are); source tells where it was asked
 * from (3: a left swipe on a feed page).
 */
object PoiHelper {
    @JvmStatic
    fun show(context: Context?, aweme: Aweme?, source: Int, feedParam: FeedParam?, extras: Map<String, String>?) {
        if (context == null || aweme == null) return
        val builder = EventMapBuilder.newBuilder().appendParam("group_id", aweme.aid ?: "")
            .appendParam("enter_method", source)
        extras?.forEach { (key, value) -> builder.appendParam(key, value) }
        EventLogger.onEvent("enter_poi_detail", builder.params)
        PoiStreetFeedActivity.launch(context, StreetInfo(city = feedParam?.cityName ?: "", sourceType = source))
    }
}
