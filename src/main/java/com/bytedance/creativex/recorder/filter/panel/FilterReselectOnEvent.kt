/*
 * Callback run through withState by FilterPanelViewModel.onFilterSlide. It only reads the panel
 * state and queues a new pick on the view model, so it never changes the state itself.
 */
package com.bytedance.creativex.recorder.filter.panel

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils
import com.ss.android.ugc.aweme.filter.view.action.FilterListEvent

/**
 * 若事件指向当前选中的滤镜，则改选第一个可用滤镜（没有则用默认滤镜）
 */
class FilterReselectOnEvent(
    private val viewModel: FilterPanelViewModel,
    private val event: FilterListEvent
) : (FilterPanelState) -> Unit {
    override fun invoke(state: FilterPanelState) {
        val currentSelectedFilter = state.selectedFilter
        // Matched by id only, and with no current selection nothing happens.
        if (currentSelectedFilter != null && currentSelectedFilter.id == event.payload.filter.id) {
            val data = viewModel.repository.filterSource.availableFilters.value
            val reselectItem: Filter
            // Example: an available list [A, B] gives A, while a null or empty list gives the
            // default filter.
            if (data != null && data.isNotEmpty()) {
                reselectItem = data[0]
            } else {
                reselectItem = FilterGroupUtils.defaultFilter()
            }
            // Posted so that selectFilter runs later on the main thread, outside the withState
            // callback.
            viewModel.mainHandler.post {
                viewModel.selectFilter(reselectItem)
            }
        }
    }
}
