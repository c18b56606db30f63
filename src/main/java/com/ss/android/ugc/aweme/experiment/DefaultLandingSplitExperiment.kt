package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether the prop, challenge, single-song and unboxing entries always land on the common split
 * shoot page instead of quick shoot. Off unless the experiment sets it.
 */
@ABKey("default_landing_split_shoot")
object DefaultLandingSplitExperiment {
    @Group(isDefault = true)
    const val DISABLE = false
    @Group
    const val FORCE_SPLIT = true

    @JvmStatic
    fun isForceLandingSpiltShoot(): Boolean = ABMockManager.getInstance()
        .getBooleanValue(DefaultLandingSplitExperiment::class.java, true, "default_landing_split_shoot", 31744, DISABLE)
}
