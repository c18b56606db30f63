package com.ss.android.ugc.aweme.discover.hotspot.data

/**
 * General param-model for hot search.
 */
class HotSearchParams(
        var type: Int,
        var spotAwemesPayLoad: HotSearchPayload,
        var hotword: String,
        var rankTag: String?,
        var trending: Boolean?,
        var local: Boolean,
        var source: String,
        var hotwordType: String?,
        var enterFrom: String?,
        var isCache: Boolean,
        var cityCode: String,
        var useNewAnim: Boolean,
        var extraParams: MutableMap<String, String>?)
