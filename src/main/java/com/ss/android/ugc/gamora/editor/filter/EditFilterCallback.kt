/*
 * Component API for showing or hiding the filter panel and switching its gesture handling.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.bytedance.als.ComponentApi

interface EditFilterCallback : ComponentApi {

    fun showFilterPanel()

    fun hideFilterPanel()

    fun setGestureEnabled(isEnabled: Boolean)

    fun setFilterPanelVisible(visible: Boolean)
}
