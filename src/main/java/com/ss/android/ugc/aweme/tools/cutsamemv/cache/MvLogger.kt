package com.ss.android.ugc.aweme.tools.cutsamemv.cache

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/**
 * Logs how the MV feed's requests ended: each with its status (0 success, 1 failure), the item
 * it concerns and the error's message.
 */
object MvLogger {
    /** A collect or uncollect request for [item]. */
    @JvmStatic
    fun report(success: Boolean, item: MvItem? = null, error: Throwable? = null) {
        EventLogger.logEvent(
            "mv_collect_result",
            CutsameMvTracker.builder().put("status", if (success) 0 else 1).put("template_id", item?.id)
                .put("error_msg", error?.message).params
        )
    }

    /** A detail request (usage amounts and collect states) for a page of MV effects. */
    @JvmStatic
    fun reportDetailResult(success: Boolean, error: Throwable?) {
        EventLogger.logEvent(
            "mv_detail_result",
            CutsameMvTracker.builder().put("status", if (success) 0 else 1).put("error_msg", error?.message).params
        )
    }

    /** A page of the collected templates' feed, with the server's status code. */
    @JvmStatic
    fun log(success: Boolean, statusCode: Int?, error: Throwable? = null) {
        EventLogger.logEvent(
            "mv_feed_result",
            CutsameMvTracker.builder().put("status", if (success) 0 else 1).put("status_code", statusCode)
                .put("error_msg", error?.message).params
        )
    }

    /** A page of a category's templates, with the server's status code. */
    @JvmStatic
    fun log(success: Boolean, category: MvCategory?, statusCode: Int?, error: Throwable? = null) {
        EventLogger.logEvent(
            "mv_feed_result",
            CutsameMvTracker.builder().put("status", if (success) 0 else 1).put("category_id", category?.categoryId)
                .put("status_code", statusCode).put("error_msg", error?.message).params
        )
    }

    /** The category list request of the MV feed. */
    @JvmStatic
    fun reportCategoryListResult(success: Boolean, error: Throwable?) {
        EventLogger.logEvent(
            "mv_category_list_result",
            CutsameMvTracker.builder().put("status", if (success) 0 else 1).put("error_msg", error?.message).params
        )
    }
}
