/*
 * Each view of the wrapped repository is passed through box::isShown, and the categories and their
 * order stay as they are. The live data views filter each value the source emits, while the plain
 * getters filter at call time.
 */
package com.ss.android.ugc.aweme.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ss.android.ugc.aweme.filter.repository.api.FilterBoxRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterDataSource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * What the record filter panel offers: [repository]'s filters less the ones switched off in the
 * filter [box]. A fetch brings the box's latest choices in.
 */
class ShownFilterRepository(private val repository: FilterRepository, private val box: FilterBoxRepository) : FilterRepository {
    override val filterSource: FilterDataSource = object : FilterDataSource {
        // Transformations.map checks the box only when the source emits. A box change by itself
        // therefore appears on the source's next value. A category whose filters are all switched
        // off stays in the list with an empty filter list.
        override val categoryFilters: LiveData<List<Pair<EffectCategoryResponse, List<Filter>>>> =
            Transformations.map(repository.filterSource.categoryFilters) { list ->
                list.map { (category, filters) -> category to filters.filter(box::isShown) }
            }

        override val availableFilters: LiveData<List<Filter>> =
            Transformations.map(repository.filterSource.availableFilters) { it.filter(box::isShown) }
    }

    override fun fetchFilters(force: Boolean) = repository.fetchFilters(force)

    /**
     * Checks the box at call time, so a filter switched off a moment ago is already left out.
     */
    override fun getFilterList(): List<Filter> = repository.getFilterList().filter(box::isShown)

    /**
     * Builds a new category model: each category keeps its place and gets only the filters the box
     * still shows.
     */
    override fun getCategoryModel(): FilterCategoryModel = FilterCategoryModel(
        repository.getCategoryModel().categories.map { (category, filters) -> category to filters.filter(box::isShown) })
}
