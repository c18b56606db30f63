package com.bytedance.creativex.recorder.filter.panel

/**
 * Module-wide property reference to FilterPanelState.data, the category map.
 */
internal val dataProperty = FilterPanelState::data

/**
 * Module-wide property reference to FilterPanelState.selectedFilter, the picked filter.
 */
internal val selectionProperty = FilterPanelState::selectedFilter
