package com.ss.android.ugc.aweme.discover.hotspot

import android.text.TextUtils
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * When the page's new video belongs to another spot than the one shown (the pager crossed into the
 * next spot's videos), posts the spot's flash: SlideDelayRunnable, long while the slide panel shows.
 */
internal class SlideCallbackLambda(listener: HotSpotAwemeChangeListener) : (HotSpotMainState, Aweme?) -> Unit {
    val fragment = listener.fragment
    val slideRef = listener.slideRef
    val itemRef = listener.itemRef
    private val view = listener.view

    override fun invoke(state: HotSpotMainState, aweme: Aweme?) {
        val word = aweme?.hotSpot
        if (word.isNullOrEmpty() || TextUtils.equals(word, state.curShowSpot?.word ?: state.curSpotWord)) return
        val item = state.hotSpotsList()?.data?.list?.firstOrNull { TextUtils.equals(it.word, word) } ?: return
        itemRef.element?.dispose()
        view.post(SlideDelayRunnable(this, state.showSlide, item))
    }
}
