package com.ss.android.ugc.aweme.discover.hotspot.data

/**
 * A request for a hot-search list: the word it is asked for, an extra parameter passed through,
 * and the hot word (empty for the plain hot search list).
 */
data class HotSearchRequest(
    val keyword: String = "",
    val extra: String? = null,
    val hotword: String = ""
)
