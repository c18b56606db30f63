package com.ss.android.ugc.aweme.detail.viewmodel

import com.bytedance.jedi.arch.ViewState

/**
 * The group-buy ("dou discount") page of a POI's videos: its city, the video shown (1-based) of
 * how many, and whether the discount page is open over them.
 */
data class PoiDouDiscountState(
    val cityName: String = "",
    val awemeCount: Int = 0,
    val awemeIndex: Int = 0,
    val showDiscountPage: Boolean = false
) : ViewState
