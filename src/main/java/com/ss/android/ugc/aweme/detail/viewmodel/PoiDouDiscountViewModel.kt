/*
 * Holds the state of a POI's group-buy page and changes it only by copying it through setState:
 * the city name, the shown video's position and count, and whether the discount page is open.
 */
package com.ss.android.ugc.aweme.detail.viewmodel

import com.bytedance.jedi.arch.JediViewModel

class PoiDouDiscountViewModel : JediViewModel<PoiDouDiscountState>() {
    /**
     * Starts with no city, at video 0 of 0, with the discount page closed.
     */
    override fun defaultState() = PoiDouDiscountState()

    fun updateCityName(cityName: String) = setState { copy(cityName = cityName) }

    /** index is 1-based: the first of count videos is 1. */
    fun updateAwemeIndex(count: Int, index: Int) = setState { copy(awemeCount = count, awemeIndex = index) }

    fun openDiscountPage() = setState { copy(showDiscountPage = true) }

    fun closeDiscountPage() = setState { copy(showDiscountPage = false) }
}
