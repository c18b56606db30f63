/*
 * Reducer that clears selectedFilter to null and leaves the rest of the state unchanged.
 */
package com.bytedance.creativex.recorder.filter.panel

object ResetFilterStateUpdate : (FilterPanelState) -> FilterPanelState {
    override fun invoke(state: FilterPanelState): FilterPanelState {
        return state.copy(selectedFilter = null)
    }
}
