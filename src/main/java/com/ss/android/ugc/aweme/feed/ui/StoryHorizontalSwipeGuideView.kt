package com.ss.android.ugc.aweme.feed.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.familiar.service.FamiliarServiceHolder

/**
 * The "swipe sideways for more stories" hint laid over a feed item ([view]). It shows while the
 * friends feed still wants it; a touch fades it out and a touch or a tap turns it off for good.
 */
class StoryHorizontalSwipeGuideView(private val view: View) {
    var guideView: View? = null
        private set

    /** Adds the hint over the item if it is still wanted; returns whether it shows. */
    fun show(): Boolean {
        val parent = view as? ViewGroup ?: return false
        if (!FamiliarServiceHolder.familiarFeedService.isSwipeGuideEnabled()) return false
        val guide = guideView ?: TextView(view.context).apply {
            setText(R.string.feed_story_swipe_guide)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0x99000000.toInt())
            gravity = Gravity.CENTER
            setOnTouchListener(SwipeGuideTouchListener(this@StoryHorizontalSwipeGuideView))
            setOnClickListener(SwipeGuideClickListener.instance)
            parent.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        guideView = guide
        guide.alpha = 1f
        guide.visibility = View.VISIBLE
        return true
    }
}
