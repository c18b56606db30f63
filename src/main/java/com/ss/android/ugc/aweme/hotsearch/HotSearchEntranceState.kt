package com.ss.android.ugc.aweme.hotsearch

/**
 * Whether the whole word board and the whole star board were opened from their mini boards'
 * "more" rows, for as long as the app runs.
 */
class HotSearchEntranceState private constructor() {
    var wordBoardEntered = false
        private set
    var starBoardEntered = false
        private set

    fun markWordBoardEntered(entered: Boolean) {
        wordBoardEntered = entered
    }

    fun markStarBoardEntered(entered: Boolean) {
        starBoardEntered = entered
    }

    companion object {
        @JvmStatic
        val instance = HotSearchEntranceState()
    }
}
