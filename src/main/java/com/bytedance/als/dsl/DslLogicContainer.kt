package com.bytedance.als.dsl

import androidx.fragment.app.FragmentActivity
import com.bytedance.als.AlsLogicContainer
import com.bytedance.als.ApiCenter

/**
 * Logic components of an activity: registered on logicContainer, made and started by attach().
 */
class DslLogicContainer(activity: FragmentActivity) {
    val logicContainer = AlsLogicContainer(
        activity.lifecycle,
        ApiCenter.of(activity),
        ActivityResolver.getObjectContainer(activity)
    )

    fun attach() {
        logicContainer.attach()
    }
}
