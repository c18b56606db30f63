package com.ss.android.ugc.aweme.shortvideo.live

/**
 * Stand-in: the record page's entrance to the host's live broadcasting, which is not part of this
 * program. The live-tab hint is followed whenever the bar has a live tab; the host's live params
 * change nothing here.
 */
class LiveEntranceHelper private constructor() {
    fun shouldObserveLiveHint(liveParams: Any?, hasLiveTab: Boolean): Boolean = hasLiveTab

    companion object {
        private val instance = LiveEntranceHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
