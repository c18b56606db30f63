package com.ss.android.ugc.aweme.filter.api

import com.ss.android.ugc.aweme.filter.Filter

interface FilterManager {

    /**
     * The name, title and icon lookups by index return non-null String. Only getFilter and
     * getSelectedFilter may return null.
     */
    fun getFilterName(index: Int): String

    /**
     * 通过 index 返回 Filter title
     *
     * @param index 滤镜 index
     * @return 滤镜 title
     */
    @Deprecated(message = "FilterHelper 标记为 Deprecated")
    fun getFilterTitle(index: Int): String

    /**
     * 通过 index 返回 Filter icon
     *
     * @param index 滤镜 index
     * @return 滤镜 icon
     */
    fun getFilterIcon(index: Int): String

    fun reload()

    fun removeFilter(filter: Filter): Boolean

    fun getFilters(): List<Filter>

    /**
     * @param index 滤镜 index
     * @return 滤镜 Filter
     */
    fun getFilter(index: Int): Filter?

    fun getSelectedFilter(): Filter?
}
