/*
 * Reducer that rebuilds filterMap from the given list through FilterGroupUtils.toFilterMap,
 * replacing the previous map rather than merging into it.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils

class FilterDataReducer(val list: List<Filter>) : (EditFilterState) -> EditFilterState {

    override fun invoke(state: EditFilterState): EditFilterState {
        return state.copy(filterMap = FilterGroupUtils.toFilterMap(list))
    }

}
