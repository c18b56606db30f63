/*
 * Serves channels and zip packages from the EffectServer rule and points a platform built by
 * EffectPlatformFactory2 at a TemporaryFolder cache. Every listener callback, success or failure,
 * goes into one results list that the tests poll with LocalServer.waitFor. The first test fetches
 * and downloads, then makes the server fail and both fetches and loads again. The second serves a
 * bad package first and a good one on the retry.
 */
package com.ss.android.ugc.aweme.effectplatform

import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A channel's categories and effects come from the effect server, an effect's package is
 * downloaded and unpacked into the cache dir, the fetched channel is kept for a load, and a failed
 * request reaches the listener's failure.
 */
@RunWith(RobolectricTestRunner::class)
class EffectPlatformChannelTest {
    @get:Rule
    val server = EffectServer()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Responses and errors share this list in arrival order, so one size check can wait for calls
     * of either kind.
     */
    private val results = mutableListOf<Any>()
    private val listener = object : EffectChannelListener<EffectChannelResponse> {
        override fun onSuccess(response: EffectChannelResponse) {
            results.add(response)
        }

        override fun onFail(error: EffectTaskError) {
            results.add(error)
        }
    }

    @Test
    fun aChannelComesFromTheServerAndItsEffectsUnpackIntoTheCache() {
        // There are two categories with one effect each, and their ids are "1" and "2".
        server.add("lyricstyle", "warm", "1", "Sun")
        server.add("lyricstyle", "cold", "2", "Snow")
        // The cache dir is set in the builder block, so packages unpack under the temporary
        // folder.
        val platform = EffectPlatformFactory2.create(org.robolectric.RuntimeEnvironment.getApplication()) { setCacheDir(folder.root) }

        platform.fetchEffectChannel("lyricstyle", true, listener)
        LocalServer.waitFor { results.isNotEmpty() }
        val channel = results.single() as EffectChannelResponse
        // Categories keep the order in which the server added them, each with its effects' names.
        assertEquals(listOf("warm" to listOf("Sun"), "cold" to listOf("Snow")),
            channel.categoryResponseList.map { it.key to it.totalEffects.map(Effect::getName) })

        var done: Any? = null
        // Index 1 is "Snow", whose id is 2.
        platform.downloadEffect(channel.allCategoryEffects[1], object : BaseEffectListener {
            override fun onStart(effect: Effect) = Unit
            override fun onSuccess(effect: Any) { done = effect }
            override fun onFail(effect: Effect, error: EffectTaskError) { done = error }
        })
        LocalServer.waitFor { done != null }
        // The package is unpacked into a folder named by the effect id under the cache dir.
        assertEquals("{\"name\":\"Snow\"}", File(folder.root, "2/content.json").readText())
        assertTrue(platform.isEffectDownloaded(done as Effect))
        // The server saw exactly two requests: one for the channel and one for the zip.
        assertEquals(listOf("/effect/channel/?panel=lyricstyle", "/effects/2.zip?null"), server.asked())

        // From here on every request fails with 500: the fetch goes to the network and fails with
        // ERROR_NETWORK, while the load returns the channel kept from the first fetch.
        server.status = 500
        platform.fetchEffectChannel("lyricstyle", true, listener)
        platform.loadEffectChannel("lyricstyle", listener)
        // Three results in all: the first success plus one result each from the fetch and the
        // load. Their order is not fixed, so they are picked out by type below.
        LocalServer.waitFor { results.size == 3 }
        val after = results.drop(1)
        assertEquals(listOf("1", "2"), after.filterIsInstance<EffectChannelResponse>().single().allCategoryEffects.map { it.effectId })
        assertEquals(EffectPlatform.ERROR_NETWORK, after.filterIsInstance<EffectTaskError>().single().errorCode)
    }

    @Test
    fun aBrokenPackageIsNotKeptAndTheNextDownloadFetchesIt() {
        val effect = server.add("lyricstyle", "warm", "3", "Rain")
        // put returns the bytes the server held before, the good zip, which !! requires to be
        // present, and replaces them with bytes that are not a zip.
        val good = server.files.put("/effects/3.zip", "not a zip".toByteArray())!!
        val platform = EffectPlatformFactory2.create(org.robolectric.RuntimeEnvironment.getApplication()) { setCacheDir(folder.root) }
        var done: Any? = null
        val download = object : BaseEffectListener {
            override fun onStart(effect: Effect) = Unit
            override fun onSuccess(effect: Any) { done = effect }
            override fun onFail(effect: Effect, error: EffectTaskError) { done = error }
        }

        platform.downloadEffect(effect, download)
        LocalServer.waitFor { done != null }
        assertEquals(EffectPlatform.ERROR_PACKAGE, (done as EffectTaskError).errorCode)
        // A package that fails to unpack is not marked as downloaded.
        assertFalse(platform.isEffectDownloaded(effect))

        // The good bytes are restored and done is cleared, so waitFor waits for the second
        // download's own result.
        server.files["/effects/3.zip"] = good
        done = null
        platform.downloadEffect(effect, download)
        LocalServer.waitFor { done != null }
        // The retry requests the package again and unpacks it into the same cache folder.
        assertEquals("{\"name\":\"Rain\"}", File(folder.root, "3/content.json").readText())
    }
}
