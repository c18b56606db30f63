/*
 * Values pushed to visibilityEvents when the panel is shown or dismissed.
 */
package com.bytedance.creativex.recorder.filter.panel

enum class FilterPanelVisibility {
    ON_SHOWN,
    ON_DISMISSED
}
