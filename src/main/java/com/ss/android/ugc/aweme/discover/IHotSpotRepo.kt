package com.ss.android.ugc.aweme.discover

/** A source of the hot spot list: getAllSpots starts loading every spot. */
interface IHotSpotRepo {
    fun getAllSpots()
}
