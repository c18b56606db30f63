/*
 * Tests CutsameCategoryManager and the CutsameMvLoader it keeps for each category, against a
 * LocalServer rule that gives every request the same status 0, cursor 10, has_more 1 answer. The
 * first test feeds a category's loader through CutsameLoadObserver instances, an error, a parsed
 * page and another error, then calls loadMore. It checks the events a listener hears and the
 * cursor and extra info the loader keeps. The second test moves a loader to cursor 10, posts the
 * category to the view model's categoryRefreshed LiveData, and checks that the request the server
 * then sees asks for cursor 0 of category 5.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MergedTemplateListResponse
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.mvtemplate.CutSameMvController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The category manager gives the collection tab the collected templates' loader and every other
 * category its own; a category's answers move its page on, a failure tells whether it was the
 * first page, and a refreshed category asks for its first page again.
 */
@RunWith(RobolectricTestRunner::class)
class CutsameMvLoaderTest {
    /**
     * Every path gets this same answer; the rule records each request so that asked() and
     * lastAsked() can report it.
     */
    @get:Rule
    val server = LocalServer { _, _ -> "{\"status_code\":0,\"cursor\":10,\"has_more\":1}" }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun categoryPagesThroughItsTemplates() {
        val manager = CutsameCategoryManager(activity)
        // The two categories differ in id, name and third value; the manager must map the
        // collection one to a CutsameFeedLoader and the other to a CutsameMvLoader.
        val collection = MvCategory(0, "collection", 2)
        val category = MvCategory(5, "hot", 0)
        manager.addCategory(collection)
        manager.addCategory(category)
        assertTrue(manager.categoryMap[collection] is CutsameFeedLoader)
        val loader = manager.categoryMap[category] as CutsameMvLoader
        val heard = mutableListOf<LoadResultEvent>()
        loader.addListener(object : LoadEventListener {
            override fun onLoadResult(event: LoadResultEvent) { heard += event }
        })

        // A failed REFRESH gives the first expected event: no items, true, false and
        // FIRST_LOAD_FAIL.
        CutsameLoadObserver(loader, LoadType.REFRESH, 0L, false).onError(Exception("offline"))
        // This parsed page has has_more 0, cursor 10 and extra "x". It gives the second event,
        // with false, and leaves page at 10 and extraInfo at "x".
        val page = Gson().fromJson("{\"status_code\":0,\"cursor\":10,\"has_more\":0,\"extra\":\"x\"}",
            MergedTemplateListResponse::class.java)
        CutsameLoadObserver(loader, LoadType.LOAD_MORE, 0L, false).onNext(page)
        // A failed LOAD_MORE gives EmptyReason.NONE rather than FIRST_LOAD_FAIL, because the first
        // page is no longer the one that failed.
        CutsameLoadObserver(loader, LoadType.LOAD_MORE, 0L, false).onError(Exception("offline"))
        // Three observer calls account for three events, so the fourth event, LOAD_MORE with
        // false, comes from this call. Its false matches the has_more 0 page, not the server's
        // has_more 1.
        loader.loadMore()

        assertEquals(listOf(
            LoadResultEvent(LoadType.REFRESH, emptyList(), true, false, EmptyReason.FIRST_LOAD_FAIL),
            LoadResultEvent(LoadType.LOAD_MORE, emptyList(), false),
            LoadResultEvent(LoadType.LOAD_MORE, emptyList(), true, false, EmptyReason.NONE),
            LoadResultEvent(LoadType.LOAD_MORE, emptyList(), false)), heard)
        // The cursor from the parsed page survives the failure that follows it.
        assertEquals(10, loader.page)
        assertEquals("x", loader.extraInfo)
    }

    @Test
    fun refreshedCategoryAsksForItsFirstPageAgain() {
        CutSameMvManager.service = CutSameMvController(ShortVideoContext())
        val manager = CutsameCategoryManager(activity)
        val category = MvCategory(5, "hot", 0)
        manager.addCategory(category)
        val loader = manager.categoryMap[category] as CutsameMvLoader
        val page = Gson().fromJson("{\"status_code\":0,\"cursor\":10,\"has_more\":0}",
            MergedTemplateListResponse::class.java)
        // Moves the loader to cursor 10, so a later cursor=0 shows that the refresh reset the
        // cursor rather than carrying it on.
        CutsameLoadObserver(loader, LoadType.LOAD_MORE, 0L, false).onNext(page)

        // Setting value directly works here because Robolectric runs the test on the main thread,
        // which MutableLiveData.setValue requires.
        manager.viewModel.categoryRefreshed().value = category
        // The reload reaches the server asynchronously, so the test waits until a request is
        // recorded.
        LocalServer.waitFor { server.asked().isNotEmpty() }

        // The fallback to "" keeps the assertion message and startsWith call non-null if nothing
        // was recorded.
        val asked = server.lastAsked() ?: ""
        assertTrue(asked, asked.startsWith("/aweme/v1/ulike/merged/template/list/?category_id=5&"))
        // The surrounding ampersands make cursor a middle parameter and keep a value such as 10
        // from matching.
        assertTrue(asked, asked.contains("&cursor=0&"))
    }
}
