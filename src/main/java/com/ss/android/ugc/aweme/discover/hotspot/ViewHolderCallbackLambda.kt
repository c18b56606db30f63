package com.ss.android.ugc.aweme.discover.hotspot

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Readies the secondary holder for the video after the last of the shown spot: the next spot's
 * word, and that video's barrage fetched ahead.
 */
internal class ViewHolderCallbackLambda(private val listener: HotSpotAwemeChangeListener) : (Aweme) -> Unit {
    override fun invoke(next: Aweme) {
        val holder = listener.fragment.secondaryHolder
        holder.bindSpotInfo(next)
        next.aid?.let { holder.preloadComments(it) }
    }
}
