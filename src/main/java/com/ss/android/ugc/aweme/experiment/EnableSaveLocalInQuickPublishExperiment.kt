/*
 * Interprets one integer experiment with three groups: DISABLE is 0, NO_WATER_MARK is 1 and
 * ADD_WATER_MARK is 2.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_save_local_in_quick_publish")
object EnableSaveLocalInQuickPublishExperiment {

    @Group
    const val NO_WATER_MARK = 1

    @Group
    const val ADD_WATER_MARK = 2

    @Group(isDefault = true)
    const val DISABLE = 0

    /**
     * Any value other than 0 counts as enabled, so an unlisted value such as 3 gives isEnable true
     * but needWaterMark false.
     */
    val isEnable = ABMockManager.getInstance().getIntValue(EnableSaveLocalInQuickPublishExperiment::class.java, true, "enable_save_local_in_quick_publish", 31744, DISABLE) != DISABLE

    /**
     * Reads the same key again at initialization; only the value 2 sets this true.
     */
    val needWaterMark = ABMockManager.getInstance().getIntValue(EnableSaveLocalInQuickPublishExperiment::class.java, true, "enable_save_local_in_quick_publish", 31744, DISABLE) == ADD_WATER_MARK
}
