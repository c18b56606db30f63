package com.ss.android.ugc.aweme.discover.hotspot

import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/**
 * Hears the page move to the spot next to the one shown (HotSpotSwitchAction's callback) and posts
 * the new spot's flash, SlideDelayRunnable. The first flag is taken for its isLong; what the second
 * says is not known here and it is not read (a guess).
 */
internal class SlideCallbackLambda(listener: HotSpotAwemeChangeListener) : (HotSearchItem, Boolean, Boolean) -> Unit {
    val fragment = listener.fragment
    val slideRef = listener.slideRef
    val itemRef = listener.itemRef
    private val view = listener.view

    override fun invoke(item: HotSearchItem, isLong: Boolean, second: Boolean) {
        itemRef.element?.dispose()
        view.post(SlideDelayRunnable(this, isLong, item))
    }
}
