/*
 * Each call to create builds a new box repository that keeps its own in-memory set of switched-off
 * filter ids. The filter list comes straight from the given repository, and only the shown state
 * lives in the returned object.
 */
package com.ss.android.ugc.aweme.filter

import com.ss.android.ugc.aweme.filter.repository.api.FilterBoxRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.port.`in`.AppServices

/** Makes the filter box's repository over a filter repository (the filter service's by default). */
object FilterBoxRepositoryFactory {
    @JvmStatic
    fun create(repository: FilterRepository = AppServices.instance().filterModule().filterRepository()): FilterBoxRepository =
        object : FilterBoxRepository {
            // Starts empty, so every filter counts as shown. It is keyed by id, like
            // Filter.equals.
            private val hidden = HashSet<Int>()

            override fun getFilterList(): List<Filter> = repository.getFilterList()

            override fun isShown(filter: Filter): Boolean = filter.id !in hidden

            override fun setShown(filter: Filter, shown: Boolean) {
                // The set makes repeated calls harmless: switching a filter off twice still stores
                // one id.
                if (shown) hidden.remove(filter.id) else hidden.add(filter.id)
            }
        }
}
