package com.ss.android.ugc.aweme.filter

import android.content.Context
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository

/** The filter box's title, and whether there is anything in the repository for it to manage. */
object FilterBoxHelper {
    @JvmStatic
    fun title(context: Context): String = context.getString(R.string.filter_box_title)

    @JvmStatic
    fun isAvailable(context: Context, repository: FilterRepository): Boolean = repository.getFilterList().isNotEmpty()
}
