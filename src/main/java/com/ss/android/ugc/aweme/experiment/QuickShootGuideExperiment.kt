package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether the record screen shows the quick shoot guide to users who have not seen it. Off unless
 * the experiment sets it; read once at first use.
 */
@ABKey("quick_shoot_guide")
object QuickShootGuideExperiment {
    @Group(isDefault = true)
    const val HIDE = false
    @Group
    const val SHOW = true

    val showQuickShootGuide = ABMockManager.getInstance()
        .getBooleanValue(QuickShootGuideExperiment::class.java, true, "quick_shoot_guide", 31744, HIDE)
}
