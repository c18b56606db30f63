package com.ss.android.ugc.gamora.editor.toolbar

/** The toolbar item's icon for its state (level). */
object ToolbarIconHelper {
    @JvmStatic
    fun getIcon(type: Int, level: Int): Int = IconResolver.getIconResId(type, level)
}
