package com.ss.android.ugc.aweme.dependence.beauty.data

/**
 * One item of a beauty configuration: its effect type, the effect's id and its resource path.
 */
data class BeautyDataItem(val type: String, val effectId: String, val resourcePath: String)
