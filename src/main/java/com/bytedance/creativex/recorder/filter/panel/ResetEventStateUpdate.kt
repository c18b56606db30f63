/*
 * Reducer that replaces enterFilterBoxEvent with a fresh JediUnitEvent and keeps every other state
 * field.
 */
package com.bytedance.creativex.recorder.filter.panel

import com.bytedance.jedi.arch.JediUnitEvent

object ResetEventStateUpdate : (FilterPanelState) -> FilterPanelState {
    override fun invoke(state: FilterPanelState): FilterPanelState {
        return state.copy(enterFilterBoxEvent = JediUnitEvent())
    }
}
