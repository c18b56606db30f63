package com.ss.android.ugc.aweme.tools.cutsamemv.cache

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory

/**
 * What the user does in the MV feed: the category tabs they open or reload, the retries of a
 * category's first page and the templates that came into sight.
 */
object MvReporter {
    /** The tab row's events. */
    @JvmField
    val tracker = Tracker

    object Tracker {
        /** The category list was asked for again from the tab page's reload button. */
        fun reloadFromTab() {
            EventLogger.logEvent("mv_tab_reload", CutsameMvTracker.builder().params)
        }

        /** The page of [category] was opened. */
        fun track(category: MvCategory) {
            EventLogger.logEvent(
                "enter_mv_category",
                CutsameMvTracker.builder().put("category_id", category.categoryId)
                    .put("category_name", category.categoryName).params
            )
        }
    }

    /** The first page of the category [categoryName] was asked for again. */
    @JvmStatic
    fun report(categoryName: String) {
        EventLogger.logEvent("mv_feed_retry", CutsameMvTracker.builder().put("category_name", categoryName).params)
    }

    /** The template [id] of the kind [type] came into sight on the page of [category]. */
    @JvmStatic
    fun reportShow(id: Long, type: String, category: MvCategory) {
        EventLogger.logEvent(
            "mv_show",
            CutsameMvTracker.builder().put("mv_id", id).put("content_type", type)
                .put("category_name", category.categoryName).params
        )
    }
}
