package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * The hot-spot page's player style; only PLAYER_STYLE (with the barrage style's group 2) turns the
 * hot-spot player on (HotSpotExperiment).
 */
@ABKey("hot_spot_player_style_type")
object HotSpotPlayerStyleAb {
    @Group(true)
    const val DEFAULT = 0
    @Group
    const val PLAYER_STYLE = 2
}
