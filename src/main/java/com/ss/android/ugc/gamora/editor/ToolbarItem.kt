package com.ss.android.ugc.gamora.editor

/**
 * One item of the edit page's toolbar: its id (the action ToolbarClickHandler runs), its icon and
 * label resources, and whether the label shows under the icon.
 */
data class ToolbarItem(
    val id: Int,
    val iconRes: Int,
    val textRes: Int,
    val showText: Boolean = true
)
