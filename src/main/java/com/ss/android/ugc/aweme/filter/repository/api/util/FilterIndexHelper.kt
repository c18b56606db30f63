package com.ss.android.ugc.aweme.filter.repository.api.util

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.intensity2Progress
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * Finds filters in a repository's list by id or position.
 */
object FilterIndexHelper {
    @JvmStatic
    fun findById(filters: List<Filter>?, id: Int): Filter? = filters?.firstOrNull { it.id == id }

    /**
     * Out of range (or an empty list) gives the plain filter.
     */
    @JvmStatic
    fun getByIndex(filters: List<Filter>?, index: Int): Filter =
        filters?.getOrNull(index) ?: FilterGroupUtils.defaultFilter()

    @JvmStatic
    fun isFilterAvailable(repository: FilterRepository, filter: Filter): Boolean =
        findById(repository.getFilterList(), filter.id) != null

    /**
     * No filter (a cleared selection) can always be selected; a filter only while the repository
     * holds it.
     */
    @JvmStatic
    fun canSelect(repository: FilterRepository, filter: Filter?): Boolean =
        filter == null || isFilterAvailable(repository, filter)

    /**
     * The seek bar's 0..100 position for the intensity the filter is applied with.
     */
    @JvmStatic
    fun progressOf(source: FilterIntensitySource, filter: Filter): Int =
        filter.intensity2Progress(source.intensityOf(filter), source.getValueProvider())

    /**
     * The seek bar's 0..100 position of the filter's default intensity.
     */
    @JvmStatic
    fun defaultProgressOf(source: FilterIntensitySource, filter: Filter): Int =
        filter.intensity2Progress(source.getDefaultProgress(filter), source.getValueProvider())

    /**
     * The filter's position among all the model's filters (matched by id), -1 when it is absent.
     */
    @JvmStatic
    fun indexOf(model: FilterCategoryModel?, filter: Filter?): Int {
        if (model == null || filter == null) return -1
        return model.filters.indexOfFirst { it.id == filter.id }
    }

    /**
     * The category holding the filter, null when none does.
     */
    @JvmStatic
    fun getCategory(model: FilterCategoryModel?, filter: Filter?): EffectCategoryResponse? {
        if (model == null || filter == null) return null
        return model.categories.firstOrNull { (_, filters) -> filters.any { it.id == filter.id } }?.first
    }
}
