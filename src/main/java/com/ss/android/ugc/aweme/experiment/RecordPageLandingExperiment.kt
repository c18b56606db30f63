/*
 * Derives two opposite flags from one boolean experiment, both read once at initialization with
 * false as fallback.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("record_page_landing_type")
object RecordPageLandingExperiment {
    @Group(isDefault = true)
    const val LANDING_SPILT_SHOOT = false

    @Group
    const val LANDING_QUICK_SHOOT = true

    val isLandingSpiltShoot = !ABMockManager.getInstance().getBooleanValue(RecordPageLandingExperiment::class.java, true, "record_page_landing_type", 31744, false)

    /**
     * If the experiment returns true, this is true and isLandingSpiltShoot is false; with the
     * fallback the reverse holds.
     */
    val isLandingQuickShoot = ABMockManager.getInstance().getBooleanValue(RecordPageLandingExperiment::class.java, true, "record_page_landing_type", 31744, false)
}
