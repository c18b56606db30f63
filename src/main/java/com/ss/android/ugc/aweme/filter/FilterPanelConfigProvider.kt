package com.ss.android.ugc.aweme.filter

import com.ss.android.ugc.aweme.filter.repository.api.FilterBoxRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityStorage
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterIntensityStore

/** What a record filter panel takes from the filter service: the filter box's choices and the stored intensities. */
class FilterPanelConfigure(val filterBoxRepository: FilterBoxRepository, val intensityStorage: FilterIntensityStorage)

/** One filter box and one intensity store for every record filter panel, so their choices last. */
class FilterPanelConfigProvider(repository: FilterRepository) {
    private val configure by lazy {
        FilterPanelConfigure(FilterBoxRepositoryFactory.create(repository), FilterIntensityStore.create("record_filter"))
    }

    fun provide(): FilterPanelConfigure = configure
}
