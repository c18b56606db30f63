package com.ss.android.ugc.aweme.services.publish

/** The POI extension's data for a post: the chosen place's context, null when none is chosen. */
class PoiPublishModel(val poiContext: String? = null)
