/*
 * Reads the boolean experiment once, on first use, falling back to false.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("record_need_remember_landing")
object RememberLandingExperiment {

    @Group(isDefault = true)
    const val NO = false

    @Group
    const val YES = true

    /**
     * Stored at initialization, so later changes to the experiment are not seen.
     */
    val needRememberLanding = ABMockManager.getInstance().getBooleanValue(RememberLandingExperiment::class.java, true, "record_need_remember_landing", 31744, false)

}
