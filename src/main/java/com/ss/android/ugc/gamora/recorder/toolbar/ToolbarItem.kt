package com.ss.android.ugc.gamora.recorder.toolbar

import android.view.View
import com.ss.android.ugc.aweme.base.ItemConfig

/**
 * One item of the record toolbar. The type identifies the item: the toolbar managers keep one
 * item per type (equality and hash follow the type) and order items by type.
 * textRes is the item's label, -1 for none.
 */
class ToolbarItem(
    val type: Int,
    var icon: Int,
    val clickHandler: ToolbarClickHandler?,
    val textRes: Int
) : Comparable<ToolbarItem> {

    /** Extra listener for taps, e.g. to animate the icon. */
    var onClickListener: OnClickListener? = null
    var needsAnimation: Boolean = false
    var isDisabled: Boolean = false
    var isSelected: Boolean = false
    var isEnabled: Boolean = true
    var isVisible: Boolean = true
    var isFlagged: Boolean = false

    /** The item's latest config, set as one is emitted. */
    var config: ItemConfig? = null

    /** Set on the stored instance when a manager replaces it with an updated copy. */
    var isReplaced: Boolean = false

    /** Turns the icon back to rest, e.g. the "more" item after the toolbar folds. */
    var rotationAction: RotationAction? = null

    /** The id the icon is looked up with. */
    val iconId: Int
        get() = type

    interface OnClickListener {
        fun onClick(v: View)
    }

    interface RotationAction {
        fun rotate(v: View)
    }

    fun copy(): ToolbarItem = ToolbarItem(type, icon, clickHandler, textRes).also {
        it.onClickListener = onClickListener
        it.needsAnimation = needsAnimation
        it.isDisabled = isDisabled
        it.isSelected = isSelected
        it.isEnabled = isEnabled
        it.isVisible = isVisible
        it.isFlagged = isFlagged
        it.rotationAction = rotationAction
        it.config = config
    }

    override fun compareTo(other: ToolbarItem): Int = type.compareTo(other.type)

    override fun equals(other: Any?): Boolean = other is ToolbarItem && other.type == type

    override fun hashCode(): Int = type

    override fun toString(): String = "ToolbarItem(type=$type)"
}
