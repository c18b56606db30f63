/*
 * Runs as a Bolts continuation after the preceding task finishes, enabling and starting animation
 * on each attached holder of view type 1 in the feed's RecyclerView. The task's result is ignored,
 * and null is returned.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import bolts.Continuation
import bolts.Task
import com.ss.android.ugc.aweme.common.adapter.IAnimatedView

class AnimatedItemsContinuation(private val feedView: MvFeedView) : Continuation<Void, Any> {
  override fun then(task: Task<Void>?): Any? {
    // Only children currently attached are visited; holders already recycled off screen keep their
    // state.
    for (i in 0 until feedView.recyclerView.childCount) {
      val view = feedView.recyclerView.getChildAt(i)
      val viewHolder = feedView.recyclerView.getChildViewHolder(view)
      if (viewHolder.itemViewType == 1) {
        val animatedViewHolder = viewHolder as IAnimatedView
        animatedViewHolder.setAnimationEnabled(true)
        animatedViewHolder.startAnimation()
      }
    }
    return null
  }
}
