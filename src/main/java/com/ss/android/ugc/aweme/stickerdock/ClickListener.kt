/*
 * Wraps a view holder's click callback so the dock scene briefly records which position was
 * clicked.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.view.View

//执行点击回调并记录点击位置，200ms后重置
class ClickListener(private val holder: GallerySickerViewHolder, private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        function(view!!)
        // This reads currentPosition after the callback has run, so a selection change made by the
        // callback is the position that gets recorded.
        holder.dockScene.clickedPosition = holder.dockScene.currentPosition
        holder.dockScene.getContainerView().postDelayed({
            holder.dockScene.clickedPosition = -1
        }, 200)
    }
}
