package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A feed loader kept in the cut-same cache hands each result to its listeners at once, in the
 * order they were added, and a listener added twice hears it twice.
 */
class ListenableLoaderTest {
    private val heard = mutableListOf<String>()

    private fun listener(name: String) = object : LoadEventListener {
        override fun onLoadResult(event: LoadResultEvent) {
            heard += "$name ${event.loadType} ${event.items.size}"
        }
    }

    @Test
    fun cachedLoaderDispatchesToListenersInOrder() {
        val loader = object : ListenableLoader() {
            override fun refresh() = dispatchEvent(LoadResultEvent(LoadType.REFRESH, listOf(MvItem(1, 7L, Video())), true))
            override fun loadMore() = Unit
            override fun release() = Unit
        }
        CutSameMvCache.setModel(loader)
        val first = listener("first")
        loader.addListener(first)
        loader.addListener(listener("second"))
        loader.addListener(first)

        CutSameMvCache.getModel()!!.refresh()

        assertSame(loader, CutSameMvCache.getModel())
        assertEquals(listOf("first REFRESH 1", "second REFRESH 1", "first REFRESH 1"), heard)
    }
}
