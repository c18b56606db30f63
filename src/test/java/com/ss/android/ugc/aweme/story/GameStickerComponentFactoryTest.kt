/*
 * Checks the game sticker component built by GameStickerComponentFactory against a record sticker
 * core from StickerLogicFactory. The container holds the activity under both AppCompatActivity and
 * FragmentActivity, an EffectPlatform as data host, and a ShortVideoContext with duet set. It also
 * holds null-answering proxies for camera, beauty and filter. The core is registered as a single,
 * built by a provider from this same container, and fetched into a field. One test checks that the
 * component's handler is in the core only between create and destroy. The other sends a
 * game-tagged effect with no package through the core's dispatcher and expects no current effect
 * and a toast.
 */
package com.ss.android.ugc.aweme.story

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.sticker.StickerLogicFactory
import com.ss.android.ugc.aweme.sticker.apply.request.FullStickerRequest
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** The game sticker component, made by its factory on the record page's container, works on the sticker core. */
@RunWith(RobolectricTestRunner::class)
class GameStickerComponentFactoryTest {
    /**
     * Every method of the proxy returns null; for a method with a primitive return type that null
     * throws NullPointerException when unboxed, so these proxies stand only for dependencies whose
     * primitive-returning methods go uncalled.
     */
    private fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    /**
     * JUnit makes a new instance of the class per test, so each test gets its own activity,
     * container and core.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val container = ObjectContainerBuilder()
        .registerInstance(AppCompatActivity::class.java, null, activity)
        .registerInstance(FragmentActivity::class.java, null, activity)
        .registerInstance(EffectDataHost::class.java, null, EffectPlatform())
        .registerInstance(ShortVideoContext::class.java, null, ShortVideoContext().apply { duet = true })
        .registerInstance(CameraComponent::class.java, null, none(CameraComponent::class.java))
        .registerInstance(RecordBeautyView::class.java, null, none(RecordBeautyView::class.java))
        .registerInstance(FilterRecorder::class.java, null, none(FilterRecorder::class.java))
        .registerSingle<StickerCoreApiComponent>(StickerCoreApiComponent::class.java, null, object : ComponentProvider() {
            // Built from the container it is registered in, the sticker logic can resolve the
            // activity, effect host and proxies above; its API object becomes the
            // StickerCoreApiComponent.
            override fun create(container: ObjectContainer): Any =
                StickerLogicFactory.createRecordStickerLogic(container).provideApi()
        })
        .build()
    private val core = container.get(StickerCoreApiComponent::class.java, null)

    @Test
    fun addsTheGameHandlerToTheStickerCoreWhileCreated() {
        // The factory only builds the component; the handler is looked for after create() runs.
        val component = GameStickerComponentFactory(ComponentDescriptor()).create(container)
        component.create()

        assertNotNull(core.findHandler { it is GameStickerHandler })
        component.destroy()
        // After destroy the lookup finds no GameStickerHandler, so destroy removes what create
        // added.
        assertNull(core.findHandler { it is GameStickerHandler })
    }

    @Test
    fun gameStickerWithoutItsPackageLoadsThroughTheCoresSource() {
        GameStickerComponentFactory(ComponentDescriptor()).create(container).create()
        // The "game" tag marks it a game effect; id and effectId are both "g", the name the toast
        // text carries.
        val game = Effect().apply { id = "g"; effectId = "g"; tags = listOf("game") }

        // A click-sourced full request goes through the core's own dispatcher, so any interceptor
        // the component added sees it.
        core.requestDispatcher().request(FullStickerRequest(game, 0, RequestSource.UI_CLICK, null, null, null, null, 0))

        // Held back while the package loads; the load fails, the effect naming no package.
        assertNull(core.stickerPresenter().state.currentEffect.value)
        assertEquals("effect g has no package", ShadowToast.getTextOfLatestToast())
    }
}
