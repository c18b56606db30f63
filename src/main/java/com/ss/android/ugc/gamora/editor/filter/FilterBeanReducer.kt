/*
 * Reducer that replaces curFilter with the given filter, so a null filterBean clears it.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.ss.android.ugc.aweme.filter.Filter

class FilterBeanReducer(val filterBean: Filter?) : (EditFilterState) -> EditFilterState {
    override fun invoke(state: EditFilterState): EditFilterState {
        return state.copy(curFilter = filterBean)
    }
}
