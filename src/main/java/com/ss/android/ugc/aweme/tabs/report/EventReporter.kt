package com.ss.android.ugc.aweme.tabs.report

import com.ss.android.ugc.aweme.common.EventLogger

/** Logs of the home tabs' boards. */
object EventReporter {
    /** An action ("click", "show") on a word of the hot-search board, at its rank (1 first). */
    @JvmStatic
    fun logHotSearchEvent(word: String, action: String, rank: Int) {
        EventLogger.onEvent("hot_search_board_$action", mapOf("hot_search_word" to word, "hot_search_rank" to rank.toString()))
    }
}
