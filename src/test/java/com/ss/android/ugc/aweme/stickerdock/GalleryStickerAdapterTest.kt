/*
 * Builds a RecordDockBarWithStickerScene over an object container that holds a StickerCore and a
 * ShortVideoContext. The core's dispatcher records every StickerRequest it receives. The test sets
 * the scene's view as the activity's content, seeds one hot sticker, selects a slot in the scene's
 * adapter, and then reads the recorded requests and the presenter's state. The selection sends two
 * requests: a SimpleStickerRequest first, then a FullStickerRequest for the picked sticker.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.apply.request.FullStickerRequest
import com.ss.android.ugc.aweme.sticker.apply.request.SimpleStickerRequest
import com.ss.android.ugc.aweme.sticker.apply.request.StickerRequest
import com.ss.android.ugc.aweme.sticker.dispatch.DispatchListener
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.dispatch.interceptor.RequestInterceptor
import com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerDataManagerFactory
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import com.bytedance.scene.Scene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A tap on a sticker slot of the record dock asks the page's dispatcher to apply its sticker. */
@RunWith(RobolectricTestRunner::class)
class GalleryStickerAdapterTest {
    @Test
    fun pickingAStickerSlotRequestsItsEffect() {
        val presenter = DefaultStickerDataManagerFactory()
        val requests = ArrayList<StickerRequest<*>>()
        // Listeners and interceptors are ignored; requests are only recorded, in the order they
        // arrive.
        val dispatcher = object : RequestDispatcher {
            override fun addListener(listener: DispatchListener) = Unit
            override fun addInterceptor(interceptor: RequestInterceptor) = Unit
            override fun <T> request(requestItem: StickerRequest<T>) {
                requests += requestItem
            }
        }
        // The core returns the same presenter that the scene is built with, so the state the scene
        // sets can be read back from it.
        val core = object : StickerCore {
            override val panel: Scene? = null
            override fun stickerPresenter() = presenter
            override fun requestDispatcher() = dispatcher
            override fun updateSticker() = Unit
            override fun releaseResources() = Unit
        }
        val container = ObjectContainerBuilder()
            .registerInstance(StickerCore::class.java, null, core)
            .registerInstance(ShortVideoContext::class.java, null, ShortVideoContext())
            .build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scene = RecordDockBarWithStickerScene(container, presenter, 5)
        // Shown in the activity, so that the dock's delayed steps run.
        activity.setContentView(scene.onCreateView(LayoutInflater.from(activity), FrameLayout(activity), null))
        val sticker = Effect().apply { id = "42"; effectId = "42"; tagsUpdatedAt = "1" }
        scene.initialHotEffects = arrayListOf(sticker)
        scene.refreshStickers()

        val adapter = scene.stickerAdapter!!
        // One seeded sticker gives three adapter items, and the sticker sits at position 1.
        assertEquals(3, adapter.itemCount)
        adapter.selectItem(1)
        // Advancing the main looper by 20 ms runs the steps the selection posted with a delay,
        // before the requests are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        val request = requests.last() as FullStickerRequest
        assertEquals(sticker, request.sticker)
        // The request's index is the adapter position that was selected.
        assertEquals(1, request.index)
        // The presenter's state now holds the sticker, so applying it went through the shared
        // presenter.
        assertEquals(sticker, presenter.getStateLiveData().value?.effect)
        // The sticker applied before was taken off first.
        assertEquals(2, requests.size)
        assertTrue(requests.first() is SimpleStickerRequest)
    }
}
