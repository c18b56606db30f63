/*
 * Builds one page of two effects, "7" and "8", and hands it to DetailResponseHandler or
 * DetailErrorHandler together with a URL prefix list and a cursor, then reads what the
 * DetailLoader holds. With an answer, the detail item with id 7 carries usage 120 and the one with
 * id 8 has no stats, so the amounts in page order are 120 and 0. Without an answer, the page still
 * comes through with every amount 0 and the given cursor.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.google.gson.Gson
import com.ss.android.ugc.aweme.tools.cutsamemv.data.DetailResponse
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A page of MV effects gets each effect's usage amount from the detail answer; without an answer
 * the page still arrives, every amount 0.
 */
@RunWith(RobolectricTestRunner::class)
class DetailLoaderTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own page.
     */
    private val page = CategoryPageModel().apply {
        categoryEffects = CategoryEffectModel().apply {
            effects = listOf("7", "8").map { id -> Effect().apply { effectId = id } }
        }
    }
    private val prefixes = listOf("https://cdn/")

    @Test
    fun detailAnswerGivesUsageAmounts() {
        val loader = DetailLoader()
        val details = Gson().fromJson(
            "{\"items\":[{\"id\":7,\"stats\":{\"usage_amount\":120,\"is_collected\":true}},{\"id\":8}]}",
            DetailResponse::class.java
        )
        // The handler is invoked directly with cursor 20, and the loader must keep that value as
        // its cursor.
        DetailResponseHandler(loader, page, prefixes, 20).invoke(details)

        assertEquals(listOf(120L, 0L), loader.items.map { it.usageAmount })
        // Each item carries the prefix list that was handed to the handler.
        assertEquals(prefixes, loader.items[0].urlPrefixList)
        assertEquals(20, loader.cursor)
    }

    @Test
    fun failedDetailsStillDeliverThePage() {
        val loader = DetailLoader()
        // Cursor 10 differs from the other test's 20, so this test checks the cursor it passed
        // itself.
        DetailErrorHandler(loader, page, prefixes, 10).invoke(RuntimeException("offline"))

        assertEquals(listOf(0L, 0L), loader.items.map { it.usageAmount })
        assertEquals(10, loader.cursor)
    }
}
