/*
 * Checks that EffectResourceFetcher resolves effects through the platform that the cut-same
 * screen's service hands out. A proxy service is set on CutSameMvManager and the cut-same screen
 * is started. Then two ids are fetched, one registered on the local effect server and one not.
 * Each fetch reports to the shared callback, which records either a path or an error code.
 */
package com.ss.android.ugc.effect

import android.app.Activity
import android.os.Bundle
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvService
import com.ss.android.ugc.aweme.tools.cutsamemv.model.CutsameDataItem
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.mvtemplate.MvPublishResultHandler
import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameManager2
import com.ss.android.ugc.effect.factory.EffectManagerFactory
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.resourcefetcher.ResourceFetcherCallBack
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class EffectResourceFetcherTest {
    private val results = ArrayList<String>()
    /**
     * Records each outcome as a string: the file path on success, or "error" and the code on
     * failure.
     */
    private val callBack = object : ResourceFetcherCallBack {
        override fun notifySuccess(path: String) { results += path }

        override fun notifyError(code: Int, message: String?) { results += "error $code" }
    }

    @get:Rule
    val server = EffectServer()

    @Test
    fun templateEffectsComeFromTheScreensPlatform() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen's service answers only its effect platform, the one startCutSame asks for.
        val platform = EffectPlatform(File(activity.cacheDir, "fx"))
        // The handler ignores the method and its arguments and returns the same platform for each
        // call.
        CutSameMvManager.service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CutSameMvService::class.java)) { _, _, _ -> platform } as CutSameMvService
        // Only id "42" is registered, so fetching "7" is expected to end in the platform's
        // response error.
        server.add("mv", "mv", "42")
        val item = MvItem(1, 1L, Video(), extra = CutsameDataItem())
        CutSameManager2.startCutSame(activity, item, ShortVideoContext(), Bundle(), MvPublishResultHandler(item, null))

        val fetcher = EffectResourceFetcher(EffectManagerFactory.create(activity, null))
        fetcher.fetch("42", callBack)
        fetcher.fetch("7", callBack)
        // Waits until both callbacks arrive; the results are compared as a set, since the two
        // fetches may finish in either order.
        LocalServer.waitFor { results.size == 2 }

        // A success lands under the platform's own directory, cacheDir/fx plus the id, which shows
        // that the fetcher used that platform.
        assertEquals(setOf(File(activity.cacheDir, "fx/42").path, "error ${EffectPlatform.ERROR_RESPONSE}"), results.toSet())
    }
}
