package com.bytedance.creativex.recorder.filter.panel

/**
 * Module-wide property reference to FilterPanelState.data, the category map.
 */
internal val dataProperty = FilterPanelState::data
