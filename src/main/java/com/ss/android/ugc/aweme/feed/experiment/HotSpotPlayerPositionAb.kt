package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Where the hot-spot page shows its spot info: BARRAGE_STYLE shows the comments as a barrage
 * (BarrageStyleHelper), PLAYER_POSITION goes with the hot-spot player (HotSpotExperiment).
 */
@ABKey("hot_spot_barrage_style_type")
object HotSpotPlayerPositionAb {
    @Group(true)
    const val BARRAGE_STYLE = 1
    @Group
    const val PLAYER_POSITION = 2
}
