/*
 * Reads one boolean experiment, default false, in two ways.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("story_mode_interaction")
object QuickShootModeExperiment {

    @Group(isDefault = true)
    const val MODE_1 = false

    @Group
    const val MODE_2 = true

    /**
     * Fixed at first use of the object.
     */
    val isMode1 = !ABMockManager.getInstance().getBooleanValue(QuickShootModeExperiment::class.java, true, "story_mode_interaction", 31744, false)

    /**
     * Reads the experiment again on every call, so it need not stay the opposite of isMode1.
     */
    fun isMode2() = ABMockManager.getInstance().getBooleanValue(QuickShootModeExperiment::class.java, true, "story_mode_interaction", 31744, false)

}
