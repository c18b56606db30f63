package com.ss.android.ugc.aweme.filter.repository.api

/**
 * Gives the default intensity of the filter whose files are at a path, as the engine reads it.
 */
interface FilterValueProvider {
    fun getFilterValue(filterPath: String): Float
}
