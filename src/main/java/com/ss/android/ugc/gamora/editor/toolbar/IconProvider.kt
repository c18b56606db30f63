package com.ss.android.ugc.gamora.editor.toolbar

/**
 * Gives the drawable of an edit toolbar item by its type and display level.
 */
interface IconProvider {
    fun getIconResId(type: Int, level: Int): Int
}
