package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether the hot-spot page lists its spots in the slide panel (1) or in the sheet of all spots
 * (0, the default).
 */
@ABKey("hot_spot_slide_panel")
object HotSpotSlidePanelAb {
    @Group(isDefault = true)
    const val SHEET = 0

    @Group
    const val SLIDE_PANEL = 1

    @JvmStatic
    fun useSlidePanel(): Boolean =
        ABMockManager.getInstance().getIntValue(HotSpotSlidePanelAb::class.java, true, "hot_spot_slide_panel", 31744, SHEET) == SLIDE_PANEL
}
