/*
 * Lets a caller tell the implementer whether it should be visible.
 */
package com.ss.android.ugc.aweme.sticker.view.internal

interface VisibleChangeListener {
    fun setVisible(visible: Boolean)
}
