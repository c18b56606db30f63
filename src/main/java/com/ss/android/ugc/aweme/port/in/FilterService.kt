package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.FilterPanelConfigProvider
import com.ss.android.ugc.aweme.filter.api.FilterManager
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel
import com.ss.android.ugc.aweme.filter.repository.internal.main.BuiltInFilters
import com.ss.android.ugc.aweme.filter.repository.internal.main.DefaultFilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.main.PlatformFilters
import com.ss.android.ugc.aweme.port.FilterRefreshCallback
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import java.io.File

/**
 * The filter service that AppServices hands out under getFilterService, getFilterModule,
 * getFilterDependencies and filterModule (and AppContextHolder as resourceManager): the panel's
 * filters come from one DefaultFilterRepository over the built-in filters and the effect
 * platform's filter panel (listed as they arrive), and this service reads them by index as the
 * filter manager and source.
 */
class FilterService(private val platform: EffectPlatform = EffectPlatform(File(AppServices.getContext().cacheDir, "effect"))) : FilterManager {
    private val repository: FilterRepository = DefaultFilterRepository(listOf(BuiltInFilters.create(AppServices.getContext()),
        PlatformFilters(platform, FILTER_PANEL) { repository.fetchFilters(true) }))

    fun getFilterRepository(): FilterRepository = repository

    fun getRepository(): FilterRepository = repository

    fun filterRepository(): FilterRepository = repository

    fun getFilterManager(): FilterManager = this

    fun getFilterSource(): FilterService = this

    fun getCategoryModel(): FilterCategoryModel = repository.getCategoryModel()

    fun getEffectPlatform(): EffectPlatform = platform

    /** The effect platform, as the record filter panel's configuration reads it. */
    fun effectDataHost(): EffectDataHost = platform

    /** The repository, as the record filter panel's configuration reads it. */
    fun filterSource(): FilterRepository = repository

    private val panelConfigProvider by lazy { FilterPanelConfigProvider(repository) }

    /** The record filter panel's filter box and intensities. */
    fun filterPanelConfigProvider(): FilterPanelConfigProvider = panelConfigProvider

    /** Loads the filters (again when [force]) and reports success; the platform's come as they arrive. */
    fun fetch(context: Context, force: Boolean, callback: FilterRefreshCallback) {
        repository.fetchFilters(force)
        callback.onSuccess()
    }

    /** Reloads the filters. */
    fun refresh() = reload()

    override fun reload() {
        repository.fetchFilters(true)
    }

    override fun getFilters(): List<Filter> {
        repository.fetchFilters(false)
        return repository.getFilterList()
    }

    override fun getFilter(index: Int): Filter? = getFilters().getOrNull(index)

    override fun getFilterName(index: Int): String = getFilter(index)?.name ?: ""

    override fun getFilterTitle(index: Int): String = getFilterName(index)

    fun getFilterEnName(index: Int): String = getFilter(index)?.enName ?: ""

    override fun getFilterIcon(index: Int): String = getFilter(index)?.thumbnailPath ?: ""

    /**
     * True when the filter is no longer among the ones offered (so it is not applied); an offered
     * filter stays listed, whichever the user picks, and the answer is false.
     */
    override fun removeFilter(filter: Filter): Boolean = getFilters().none { it.id == filter.id }

    /** Nothing selects a filter through this service. */
    override fun getSelectedFilter(): Filter? = null

    companion object {
        /** The effect platform's panel of filters. */
        const val FILTER_PANEL = "filter"
    }
}
