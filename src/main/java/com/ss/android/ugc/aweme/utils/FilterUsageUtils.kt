package com.ss.android.ugc.aweme.utils

import android.content.Context

/** Keeps, for each filter and the page it was used on (type), when it was last used. */
object FilterUsageUtils {
    @JvmStatic
    fun recordUsage(context: Context, filterId: String, type: Int) {
        context.getSharedPreferences("filter_usage", Context.MODE_PRIVATE).edit()
            .putLong("$type-$filterId", System.currentTimeMillis())
            .apply()
    }
}
