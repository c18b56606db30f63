package com.ss.android.ugc.aweme.port.`in`

import android.net.Uri
import com.ss.android.ugc.aweme.app.TestShortVideoApplication
import com.ss.android.ugc.aweme.external.FilterServiceImpl
import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta
import com.ss.android.ugc.aweme.filter.repository.internal.FilterPaths
import com.ss.android.ugc.aweme.filter.repository.internal.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.main.DefaultFilterRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The filter service: one instance under every name, reading the repository's filters by index;
 * removing hides a filter until a refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestShortVideoApplication::class)
class FilterServiceTest {
    private val source = object : FilterRepository {
        override fun getFilterList() = mutableListOf(meta(-1, "Normal"), meta(-2, "Warm"))
        override fun isBuiltin(filterMeta: FilterMeta) = true
        override fun resetResourcesVersion() {}
        override fun getFilterPaths(filterId: Int) = FilterPaths("/f$filterId", "/f$filterId/mv", "")
    }

    private fun meta(id: Int, name: String) =
        FilterMeta(id, "", name, name.lowercase(), null, emptyList(), null, Uri.EMPTY, "")

    @Test
    fun everyNameReachesTheOneServiceAndTheExternalServiceReadsIt() {
        val services = AppServices.get()
        assertSame(services.getFilterService(), services.getFilterModule())
        assertSame(services.getFilterService(), services.filterModule().getFilterSource())
        assertSame(services.getFilterService(), AppContextHolder.resourceManager)
        assertTrue(services.getFilterDependencies().getFilterRepository() is DefaultFilterRepository)
        FilterServiceImpl().refreshData()
        assertEquals(services.getFilterService().getFilter(0), FilterServiceImpl().getFilter(0))
    }

    @Test
    fun removedFilterIsHiddenUntilRefresh() {
        val service = FilterService(DefaultFilterRepository(listOf(source)))
        assertEquals("warm", service.getFilterEnName(1))
        val warm = service.getFilter(1)!!
        assertTrue(service.removeFilter(warm))
        assertFalse(service.removeFilter(warm))
        assertEquals(listOf("Normal"), service.getFilters().map { it.name })
        service.refresh()
        assertEquals("/f-2", service.getFilter(1)!!.filterFolder)
    }
}
