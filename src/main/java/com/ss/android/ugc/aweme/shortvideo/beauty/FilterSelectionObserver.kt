/*
 * On each non-null filter selection, adds a filter-type BeautySequence with the number 2 to the
 * component. When beauty is enabled, it first appends a filter item to the beauty config.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import com.bytedance.als.Observer
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyDataItem
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.tools.beauty.BeautySequence

class FilterSelectionObserver(
    private val component: RecordBeautyLogicComponent
) : Observer<Filter> {
    override fun onChanged(value: Filter?) {
        // A null filter adds no config item and no sequence.
        value ?: return
        if (component.isBeautyEnabled) {
            // Each selection made while beauty is enabled appends another item.
            component.beautyConfig.items.add(BeautyDataItem("EFFECT_ID_TYPE_FILTER", "", ""))
        }
        val sequence = BeautySequence(
            "EFFECT_ID_TYPE_FILTER",
            2
        )
        component.addSequence(sequence, true)
    }

}
