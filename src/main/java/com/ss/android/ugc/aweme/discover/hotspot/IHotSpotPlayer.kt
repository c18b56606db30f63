package com.ss.android.ugc.aweme.discover.hotspot

/**
 * A list of videos that plays hot spots: it is told the spot (and its parent, and whether it came
 * from the recommend list) whose videos come next, and the aid of the video last seen in that spot
 * (checkWord; null when none), where it picks up.
 */
interface IHotSpotPlayer {
    fun updateSpot(checkWord: String?, spotWord: String?, parentWord: String?, isFromRecommend: Boolean)
}
