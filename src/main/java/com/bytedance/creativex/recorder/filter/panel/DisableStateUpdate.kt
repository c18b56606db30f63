/*
 * State reducer that copies the panel state with only its disable flag replaced by the constructor
 * value; setFilterEnabled passes the inverse of its argument.
 */
package com.bytedance.creativex.recorder.filter.panel

class DisableStateUpdate(private val disable: Boolean) : (FilterPanelState) -> FilterPanelState {
    override fun invoke(state: FilterPanelState): FilterPanelState {
        return state.copy(disable = disable)
    }
}
