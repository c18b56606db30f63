package com.ss.android.ugc.aweme.filter.repository.api.util

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * Groups filters by category and tells filters apart.
 */
object FilterGroupUtils {
    /**
     * Id of the plain ("normal") filter: the first built-in one.
     */
    const val DEFAULT_FILTER_ID = -1

    /**
     * Key of the category that filters without one are shown under.
     */
    const val DEFAULT_CATEGORY_KEY = "default"

    /**
     * Keeps the categories in the order given.
     */
    @JvmStatic
    fun toCategoryMap(categories: List<Pair<EffectCategoryResponse, List<Filter>>>?): Map<EffectCategoryResponse, List<Filter>> {
        val map = LinkedHashMap<EffectCategoryResponse, List<Filter>>()
        categories?.forEach { (category, filters) -> map[category] = filters }
        return map
    }

    @JvmStatic
    fun groupByCategory(categories: List<Pair<EffectCategoryResponse, List<Filter>>>?): Map<EffectCategoryResponse, List<Filter>> =
        toCategoryMap(categories)

    /**
     * The plain filter, used when no other is at hand.
     */
    @JvmStatic
    fun defaultFilter(): Filter = Filter().apply {
        id = DEFAULT_FILTER_ID
        tags = mutableListOf("normal")
    }

    /**
     * Two filters are the same when both are absent or they have one id.
     */
    @JvmStatic
    fun isSameFilter(a: Filter?, b: Filter?): Boolean =
        if (a == null || b == null) a === b else a.id == b.id

    /**
     * A plain list of filters carries no categories: it is shown as the one default category
     * (none for no filters).
     */
    @JvmStatic
    fun toFilterMap(filters: List<Filter>?): Map<EffectCategoryResponse, List<Filter>> {
        if (filters.isNullOrEmpty()) return emptyMap()
        val category = EffectCategoryResponse().apply {
            key = DEFAULT_CATEGORY_KEY
            name = DEFAULT_CATEGORY_KEY
        }
        return mapOf(category to filters)
    }
}
