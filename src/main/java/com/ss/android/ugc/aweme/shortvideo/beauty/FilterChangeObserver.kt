/*
 * Sets the camera's B level when a built-in filter is chosen; events from other filter sources
 * leave it unchanged.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.als.Observer
import com.bytedance.creativex.recorder.filter.core.FilterActionEvent
import com.bytedance.creativex.recorder.filter.core.isBuildIn
import com.ss.android.ugc.aweme.filter.repository.internal.util.FilterIndexHelper

class FilterChangeObserver(
    private val component: RecordBeautyLogicComponent
) : Observer<FilterActionEvent> {
    override fun onChanged(value: FilterActionEvent) {
        if (value.source.isBuildIn) {
            // Index 0 from FilterIndexHelper gives 0.35; any other index, such as 3, gives 0.
            val level =
                if (FilterIndexHelper.getIndex(value.source.filter.id, value.index) == 0) 0.35f else 0f
            component.cameraComponent.setLevelB(level)
        }
    }

}
