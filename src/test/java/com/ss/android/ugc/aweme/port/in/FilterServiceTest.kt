/*
 * The first test checks by identity that every AppServices accessor for the filter service returns
 * one object, and that its repository is a DefaultFilterRepository. It also checks that a
 * FilterServiceImpl, after refreshData, yields an equal filter at index 0. The second test builds
 * a FilterService directly, reads its three filters by index and name, and checks that
 * removeFilter refuses a listed filter.
 */
package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.aweme.app.TestShortVideoApplication
import com.ss.android.ugc.aweme.external.FilterServiceImpl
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
 * The filter service: one instance under every name, reading the repository's filters (the
 * built-in ones first) by index; an offered filter is never dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestShortVideoApplication::class)
class FilterServiceTest {
    @Test
    fun everyNameReachesTheOneServiceAndTheExternalServiceReadsIt() {
        val services = AppServices.get()
        assertSame(services.getFilterService(), services.getFilterModule())
        assertSame(services.getFilterService(), services.filterModule().getFilterSource())
        assertSame(services.getFilterService(), AppContextHolder.resourceManager)
        assertTrue(services.getFilterDependencies().getFilterRepository() is DefaultFilterRepository)
        FilterServiceImpl().refreshData()
        // This uses a second FilterServiceImpl instance, and the filters are compared with
        // assertEquals rather than by identity.
        assertEquals(services.getFilterService().getFilter(0), FilterServiceImpl().getFilter(0))
    }

    @Test
    fun anOfferedFilterStaysListed() {
        val service = FilterService()
        assertEquals("Warm", service.getFilterEnName(2))
        val warm = service.getFilter(2)!!
        // removeFilter returns false, and the list keeps all three names in their order.
        assertFalse(service.removeFilter(warm))
        assertEquals(listOf("Normal", "Fresh", "Warm"), service.getFilters().map { it.name })
        // The folder path ends in a lower-case directory followed by the filter's English name,
        // warm/Warm.
        assertTrue(service.getFilter(2)!!.filterFolder.endsWith("warm/Warm"))
    }
}
