/*
 * Builds FavoriteStickerPostProcessor over a FavoriteFetcher that counts its refresh calls and
 * throws from its other two methods. It checks the favourites category that the processor makes
 * itself: the name from a string resource, a fixed key and id, and an icon uri ending in a
 * drawable id. It also checks that no sticker list exists before loading and that refresh reaches
 * the fetcher.
 */
package com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerEffectRepository
import com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite.fetcher.FavoriteFetcher
import com.ss.android.ugc.aweme.sticker.repository.request.HotStickerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sticker panel's favourites tab is a category made on the device, refreshed from its fetcher.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteStickerPostProcessorTest {
    @Test
    fun favouritesCategoryAndRefresh() {
        var refreshed = 0
        val fetcher = object : FavoriteFetcher {
            override fun refresh() {
                refreshed++
            }

            // Throwing here makes the test fail if building the category or refreshing reads the
            // repository or asks for hot stickers.
            override fun stickerRepository(): StickerEffectRepository = throw AssertionError("not read")

            override fun fetchHotStickers(request: HotStickerRequest) = throw AssertionError("not asked")
        }
        val context = RuntimeEnvironment.getApplication()
        val processor = FavoriteStickerPostProcessor(fetcher, context)
        val category = processor.getFavoriteCategory()
        assertEquals(context.getString(R.string.sticker_favorite), category.name)
        assertEquals("sticker_category:favorite", category.key)
        assertEquals("1", category.id)
        // The uri ends in a slash followed by ic_gesture's numeric resource id, so the check holds
        // whatever precedes it.
        assertTrue(category.icon.uri.endsWith("/" + R.drawable.ic_gesture))
        assertNull(processor.getStickerList())
        processor.refresh()
        // One processor refresh leads to exactly one fetcher refresh.
        assertEquals(1, refreshed)
    }
}
