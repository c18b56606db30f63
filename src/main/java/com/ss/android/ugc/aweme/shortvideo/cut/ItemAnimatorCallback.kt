/*
 * Lets the implementer supply the ViewPropertyAnimator for an item holder, and be told when a
 * holder moves to a position, two holders swap, or a holder's selection changes.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks for animating item views of a recyclerview.
 */
interface ItemAnimatorCallback {
    fun animateItemView(holder: RecyclerView.ViewHolder): ViewPropertyAnimator

    fun onItemMoved(holder: RecyclerView.ViewHolder, toPos: Int)

    fun onItemSwapped(fromHolder: RecyclerView.ViewHolder, toHolder: RecyclerView.ViewHolder)

    fun setItemSelected(holder: RecyclerView.ViewHolder, selected: Boolean)
}
