/*
 * Checks that the repository merges its sources' filters in source order, groups them by category,
 * keeps a loaded list until a forced fetch, and only lets filters it holds be selected. Two
 * in-memory sources feed it: one has negative ids and no category, the other has category "film".
 * Each test calls fetchFilters before reading, because the list and the LiveData values come from
 * that call. The sources' lists can be replaced, so a test can change what a later fetch would
 * return.
 */
package com.ss.android.ugc.aweme.filter.repository

import android.net.Uri
import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper
import com.ss.android.ugc.aweme.filter.repository.internal.FilterPaths
import com.ss.android.ugc.aweme.filter.repository.internal.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.main.DefaultFilterRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The record filter panel's repository: filters of its sources, by category and in one list. */
@RunWith(RobolectricTestRunner::class)
class DefaultFilterRepositoryTest {
    /**
     * Each call returns a fresh copy of the current metas. Negative ids count as built-in. Paths
     * are built from the id, so id 7 gives folder "/f/7/".
     */
    private class Source(var metas: List<FilterMeta>) : FilterRepository {
        override fun getFilterList() = metas.toMutableList()
        override fun isBuiltin(filterMeta: FilterMeta) = filterMeta.id < 0
        override fun resetResourcesVersion() {}
        override fun getFilterPaths(filterId: Int) = FilterPaths("/f/$filterId/", "/f/$filterId/mv", "")
    }

    /**
     * Every string and the thumbnail URI carry the id, so an assertion can trace each field back
     * to the meta it came from.
     */
    private fun meta(id: Int, category: String?) =
        FilterMeta(id, "r$id", "n$id", "e$id", category, emptyList(), null, Uri.parse("res://p/$id"), "")

    private val builtIn = Source(listOf(meta(-1, null), meta(-2, null)))
    private val downloaded = Source(listOf(meta(7, "film"), meta(8, "film")))
    /**
     * Built-in comes first, and the expected order -1, -2, 7, 8 follows from the order of this
     * list.
     */
    private val repository = DefaultFilterRepository(listOf(builtIn, downloaded))

    @Test
    fun fetchListsFiltersInSourceOrderGroupedByCategory() {
        repository.fetchFilters(false)

        assertEquals(listOf(-1, -2, 7, 8), repository.filterSource.availableFilters.value!!.map { it.id })
        val byCategory = FilterGroupUtils.toCategoryMap(repository.filterSource.categoryFilters.value)
        // Filters with a null category are expected under the "default" key, ahead of "film".
        assertEquals(listOf("default", "film"), byCategory.keys.map { it.key })
        assertEquals(listOf(7, 8), byCategory.values.last().map { it.id })
        // Index 2 is the first downloaded filter (id 7), after the two built-ins.
        val first = repository.getFilterList()[2]
        assertEquals("/f/7/", first.filterFolder)
        assertEquals("res://p/7", first.thumbnailPath)
    }

    @Test
    fun aLoadedListIsKeptUnlessForced() {
        repository.fetchFilters(false)
        // Replacing the metas after the first fetch shows whether a later unforced fetch reads the
        // sources again.
        downloaded.metas = listOf(meta(9, "film"))

        repository.fetchFilters(false)
        // Still four: the unforced fetch keeps the list it loaded before and ignores the new
        // metas.
        assertEquals(4, repository.getFilterList().size)
        repository.fetchFilters(true)
        assertEquals(listOf(-1, -2, 9), repository.getFilterList().map { it.id })
    }

    @Test
    fun onlyFiltersTheRepositoryHoldsCanBeSelected() {
        repository.fetchFilters(false)

        // A null filter counts as selectable.
        assertTrue(FilterIndexHelper.canSelect(repository, null))
        assertTrue(FilterIndexHelper.canSelect(repository, repository.getFilterList()[3]))
        // Id 42 is in neither source, so a default filter given that id is refused.
        assertFalse(FilterIndexHelper.canSelect(repository, FilterGroupUtils.defaultFilter().apply { id = 42 }))
        // Any index into an empty list falls back to the default filter's id.
        assertEquals(FilterGroupUtils.DEFAULT_FILTER_ID, FilterIndexHelper.getByIndex(emptyList(), 0).id)
    }
}
