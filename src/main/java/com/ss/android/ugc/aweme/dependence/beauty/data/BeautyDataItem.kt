package com.ss.android.ugc.aweme.dependence.beauty.data

/**
 * One active beauty item in a BeautyConfigSource: its type (such as "EFFECT_ID_TYPE_FILTER"), the
 * effect's id and its value.
 */
data class BeautyDataItem(val type: String, val effectId: String, val value: String)
