package com.ss.android.ugc.aweme.shortvideo.event

import com.ss.android.ugc.aweme.utils.EventBus2

/** Where the short-video screens post their events: the app's event bus. */
class ShortVideoEventHub private constructor() {

    fun post(event: Any) {
        EventBus2.post(event)
    }

    companion object {
        @JvmField
        val instance = ShortVideoEventHub()
    }
}
