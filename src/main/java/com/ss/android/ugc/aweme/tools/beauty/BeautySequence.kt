package com.ss.android.ugc.aweme.tools.beauty

/**
 * One kind of effect in the order the recorder applies beauty, filter and makeup: its type key
 * (such as "EFFECT_ID_TYPE_FILTER") and its place in that order.
 */
data class BeautySequence(val type: String, val order: Int)
