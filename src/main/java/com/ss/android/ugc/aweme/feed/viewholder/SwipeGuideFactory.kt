/*
 * A function object that wraps a given view in a new StoryHorizontalSwipeGuideView, usable
 * wherever a (View) -> StoryHorizontalSwipeGuideView is expected.
 */
package com.ss.android.ugc.aweme.feed.viewholder

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.ui.StoryHorizontalSwipeGuideView

object SwipeGuideFactory : (View) -> StoryHorizontalSwipeGuideView {
    override fun invoke(view: View): StoryHorizontalSwipeGuideView {
        val result = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 107178)
        if (result.isSupported) {
            return result.result as StoryHorizontalSwipeGuideView
        }
        // Each call creates a fresh guide view; nothing is cached.
        return StoryHorizontalSwipeGuideView(view)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
