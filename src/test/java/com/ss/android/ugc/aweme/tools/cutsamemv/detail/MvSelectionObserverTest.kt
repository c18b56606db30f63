/*
 * Runs MvSelectionObserver directly on server answers that Gson parses from JSON, and reads two
 * outputs: the LiveData that CutSameMvCache.liveDataRef points at, and the Booleans the observer
 * passes to its callback. A status_code of 0 should post an ADD event that carries the item and
 * report true. A non-zero code or an onError should leave the LiveData unset and report false each
 * time.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvOperationResult
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadResultEvent
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadType
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/**
 * Collecting a template: the server's answer, as parsed from its JSON, decides whether the feed
 * hears of the added item and what the caller is told.
 */
@RunWith(RobolectricTestRunner::class)
class MvSelectionObserverTest {
    /**
     * Held by a field because the cache gets only a WeakReference to it; with no strong reference,
     * the LiveData could be collected before the observer posts to it.
     */
    private val events = MutableLiveData<LoadResultEvent>()
    /**
     * Gathers every Boolean handed to the observer's callback, in call order, so one test can
     * check two outcomes as a list.
     */
    private val told = mutableListOf<Boolean>()
    private val item = MvItem(1, 42L, Video())

    /**
     * Builds the answer through Gson, so only the fields named in the JSON are set and every other
     * field keeps Gson's default.
     */
    private fun answer(json: String) = Gson().fromJson(json, MvOperationResult::class.java)

    @Test
    fun collectedTemplateReachesTheFeed() {
        // Points the cache at this test's LiveData before onNext runs, so the ADD event can land
        // where the assertion reads it.
        CutSameMvCache.liveDataRef = WeakReference(events)
        MvSelectionObserver(true, item) { told += it }.onNext(answer("{\"status_code\":0}"))

        assertEquals(LoadResultEvent(LoadType.ADD, listOf(item)), events.value)
        assertEquals(listOf(true), told)
    }

    @Test
    fun refusedOrFailedCollectTellsTheCallerOnly() {
        CutSameMvCache.liveDataRef = WeakReference(events)
        val observer = MvSelectionObserver(true, item) { told += it }
        // Any non-zero code counts as refused; 8 gives false, just as the error on the next line
        // does.
        observer.onNext(answer("{\"status_code\":8}"))
        observer.onError(RuntimeException("offline"))

        assertNull(events.value)
        assertEquals(listOf(false, false), told)
    }
}
