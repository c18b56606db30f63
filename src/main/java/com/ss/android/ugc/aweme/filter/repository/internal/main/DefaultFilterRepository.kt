/*
 * Turns each source's FilterMeta list into Filter objects on fetch and publishes two LiveData
 * values: the flat list in source order and the same filters grouped into categories. The getters
 * read the last published values, so they give empty results until fetchFilters has run once. Both
 * values are set with setValue, which LiveData allows only on the main thread, so fetchFilters
 * must be called there.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterDataSource
import com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.aweme.filter.repository.internal.FilterRepository as FilterResources

/**
 * The panel's filters, read from the given sources (built-in first) in their order and grouped by
 * category; a filter without a category goes to the category [defaultCategoryKey].
 */
class DefaultFilterRepository(
    private val sources: List<FilterResources>,
    private val defaultCategoryKey: String = "default"
) : FilterRepository {

    /**
     * Category groups, in the order in which each key first appears among the loaded filters.
     */
    private val categories = MutableLiveData<List<Pair<EffectCategoryResponse, List<Filter>>>>()

    private val filters = MutableLiveData<List<Filter>>()

    /**
     * Read-only views of the two LiveData values; observers get the new lists on each fetch.
     */
    override val filterSource: FilterDataSource = object : FilterDataSource {
        override val categoryFilters: LiveData<List<Pair<EffectCategoryResponse, List<Filter>>>> get() = categories

        override val availableFilters: LiveData<List<Filter>> get() = filters
    }

    override fun fetchFilters(force: Boolean) {
        // A list that is set, even an empty one, counts as loaded, so only force reloads it.
        if (!force && filters.value != null) {
            return
        }
        // Each filter keeps its meta beside it so that grouping can read the meta's categoryKey.
        // For example, source A with 1 ("x") and 2 (no key), then source B with 3 ("x"), gives the
        // list 1, 2, 3 and the categories x: 1, 3 and default: 2.
        val loaded = sources.flatMap { source -> source.getFilterList().map { toFilter(source, it) to it } }
        val grouped = LinkedHashMap<String, MutableList<Filter>>()
        loaded.forEach { (filter, meta) ->
            grouped.getOrPut(meta.categoryKey ?: defaultCategoryKey) { mutableListOf() }.add(filter)
        }
        val list = loaded.map { it.first }
        // Categories are set before the flat list, so an observer of the list already finds the
        // matching categories.
        categories.value = grouped.map { (key, members) -> toCategory(key) to members }
        filters.value = list
    }

    override fun getFilterList(): List<Filter> = filters.value ?: emptyList()

    override fun getCategoryModel(): FilterCategoryModel = FilterCategoryModel(categories.value ?: emptyList())

    private fun toFilter(source: FilterResources, meta: FilterMeta): Filter {
        // Paths are asked of the same source that listed the meta.
        val paths = source.getFilterPaths(meta.id)
        return Filter().apply {
            id = meta.id
            resourceId = meta.resourceId
            name = meta.name
            enName = meta.enName
            filterFolder = paths.boxPath
            filterFilePath = paths.mvPath
            // When the unpacked files have no thumbnail (an empty path), the meta's thumbnail URI
            // is used as a string.
            thumbnailPath = paths.thumbnailPath.ifEmpty { meta.thumbnailUri.toString() }
            extra = meta.extra
            tags = meta.tags.toMutableList()
        }
    }

    /**
     * The key also serves as the category's display name.
     */
    private fun toCategory(key: String) = EffectCategoryResponse().apply {
        this.key = key
        name = key
    }
}
