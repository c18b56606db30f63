/*
 * Reads the boolean experiment once, on first use of the object, falling back to false, and keeps
 * it in enabled.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_story_tab_in_recorder")
object EnableQuickShootExperiment {

    @Group
    const val ENABLE = true

    @Group(isDefault = true)
    const val DISABLE = false

    private val enabled = ABMockManager.getInstance().getBooleanValue(EnableQuickShootExperiment::class.java, true, "enable_story_tab_in_recorder", 31744, false)

    /**
     * Returns the stored value, so it does not follow later changes to the experiment.
     */
    fun isEnable() = enabled
}
