/*
 * Tests HotSpotMainViewModel directly against a JDK HttpServer on a loopback port chosen by the
 * system. The network.base_url property points at it and is set before AppServices.init. The
 * handler records each path and query in asked. It answers a path containing "video" with two
 * videos, or with feedStatus and no body, and any other path with a spot list. The local waitFor
 * polls the view-model state and runs the main looper between checks for about five seconds.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.Success
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchRequest
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** The hot-spot page's view model loads the hot spots and a spot's videos from the server (a local one here). */
@RunWith(RobolectricTestRunner::class)
class HotSpotMainViewModelTest {
    private lateinit var server: HttpServer
    private val asked = CopyOnWriteArrayList<String>()
    @Volatile private var feedStatus = 200

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back through server.address.port.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            asked.add(path + "?" + exchange.requestURI.query)
            val status = if (path.contains("video")) feedStatus else 200
            val body = if (path.contains("video")) {
                "{\"aweme_list\":[{\"aweme_id\":\"a1\"},{\"aweme_id\":\"a2\"}],\"has_more\":false,\"cursor\":2}"
            } else {
                "{\"status_code\":0,\"data\":{\"word_list\":[" +
                    "{\"word\":\"pinned\",\"top\":true}," +
                    "{\"word\":\"storm\",\"event_time\":10,\"related_words\":[" +
                    "{\"word\":\"storm\",\"event_time\":20},{\"word\":\"flood\",\"event_time\":30},{\"word\":\"old\",\"event_time\":5}]}]," +
                    "\"recommend_list\":[{\"word\":\"festival\"}]}}"
            }.toByteArray()
            // A length of -1 means no body, so a non-200 answer carries only the status and
            // nothing is written.
            exchange.sendResponseHeaders(status, if (status == 200) body.size.toLong() else -1)
            exchange.responseBody.use { if (status == 200) it.write(body) }
        }
        server.start()
        // The property is set before AppServices.init so the network client is built against this
        // local server.
        System.setProperty("network.base_url", "http://127.0.0.1:${server.address.port}/")
        AppServices.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("network.base_url")
    }

    private fun waitFor(viewModel: HotSpotMainViewModel, done: (HotSpotMainState) -> Boolean): HotSpotMainState {
        // 500 rounds of a 10 ms sleep give the answer about five seconds to arrive.
        for (i in 0 until 500) {
            if (done(viewModel.state)) return viewModel.state
            Thread.sleep(10)
            // Results are posted to the main looper and apply only when it runs, so each round
            // runs it.
            ShadowLooper.idleMainLooper()
        }
        throw AssertionError("state never arrived: " + viewModel.state)
    }

    @Test
    fun loadsTheSpotsThenTheShownSpotsVideos() {
        val viewModel = HotSpotMainViewModel(HotSpotMainState(curSpotWord = "flood"))

        viewModel.fetchHotSpotList(HotSearchRequest())
        val listed = waitFor(viewModel) { it.hotSpotsList is Success }
        // The pinned item is dropped, the related words follow their spot (only later, other words).
        assertEquals(listOf("storm", "flood"), listed.spotItems!!.map { it.word })
        assertEquals("storm", listed.spotItems!![1].parentWord.word)
        assertTrue(listed.recommendItems!!.single().isFromRecommendList)

        // The page's word is only a related word of the answer, so the spot shown is built here.
        HotSpotMainViewModel.SearchResponseHandler(viewModel).invoke(listed.hotSpotsList()!!)
        assertEquals("flood", viewModel.state.curShowSpot!!.word)
        assertTrue(viewModel.state.curShowSpot!!.history)
        assertSame(viewModel.state.curShowSpot, HotSpotListHelper.getHotSpotItems()[0])

        viewModel.spotList.refresh()
        val played = waitFor(viewModel) { it.curAwemeList.refresh is Success }
        val videos = played.curAwemeList.list
        assertEquals(listOf("a1", "a2"), videos.map { it.aid })
        // Every video of the page is tagged with the spot it was loaded for, and the first and
        // last are marked as the spot's ends.
        assertTrue(videos.all { it.hotSpot == "flood" })
        assertTrue(videos[0].isFirstInSpot && videos[1].isLastInSpot)
        assertFalse(played.curAwemeList.payload.a)
        // The finished list is cached in stateMap under the spot's word, which is what lets a
        // later switch reuse it.
        assertEquals(played.curAwemeList, played.stateMap["flood"])
        // refresh asks the spot's first page, cursor 0, with the shown word as hotword.
        assertTrue(asked.last().startsWith("/aweme/v1/hot/search/video/list/?hotword=flood&cursor=0"))
    }

    @Test
    fun switchingSpotsLoadsANewSpotOnceAndReusesItsListAfter() {
        val viewModel = HotSpotMainViewModel(HotSpotMainState())
        viewModel.fetchHotSpotList(HotSearchRequest())
        val storm = waitFor(viewModel) { it.hotSpotsList is Success }.spotItems!![0]
        val festival = viewModel.state.recommendItems!![0]

        viewModel.updateHotSpot("storm", storm, "", false)
        val stormList = waitFor(viewModel) { it.stateMap.containsKey("storm") }.curAwemeList
        viewModel.updateHotSpot("festival", festival, "", true)
        // A recommended spot is cached under its word plus "_recommend", keeping it apart from a
        // listed spot of the same word.
        waitFor(viewModel) { it.stateMap.containsKey("festival_recommend") }
        // Counting the video requests so far lets the switch back to storm prove it sent none and
        // reused the cached list.
        val feedPages = asked.count { it.contains("video") }

        viewModel.updateHotSpot("storm", storm, "", true)
        assertEquals(storm, viewModel.state.curShowSpot)
        assertEquals(stormList, viewModel.state.curAwemeList)
        assertEquals(feedPages, asked.count { it.contains("video") })
    }

    @Test
    fun aFailedPageLeavesTheListEmptyWithTheError() {
        // Only video requests fail; the spot list would still answer 200.
        feedStatus = 500
        val viewModel = HotSpotMainViewModel(HotSpotMainState(curSpotWord = "storm"))
        viewModel.spotList.refresh()
        val failed = waitFor(viewModel) { it.curAwemeList.refresh is Fail }
        assertTrue(failed.curAwemeList.list.isEmpty())
        // A failed page is not cached, so a later switch to storm loads it again.
        assertFalse(failed.stateMap.containsKey("storm"))
    }
}
