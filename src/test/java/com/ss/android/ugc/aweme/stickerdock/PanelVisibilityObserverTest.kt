/*
 * Checks that a RecordDockBarWithStickerScene takes a sticker panel scene's view into its own
 * stickerRootView when the RecordStickerPanel's visible LiveData turns false, and puts it back in
 * the panel's original container when it turns true. The test builds a real activity and a resumed
 * Scene to act as the panel. It wraps that scene in a minimal StickerCore whose request dispatcher
 * does nothing. It then registers that core and a LiveData-backed panel in an ObjectContainer
 * handed to the dock. The dock is attached, resumed and refreshed before any visibility change.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.sticker.dispatch.DispatchListener
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.dispatch.interceptor.RequestInterceptor
import com.ss.android.ugc.aweme.sticker.apply.request.StickerRequest
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.StickerMusicFetchers
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenterImpl
import com.ss.android.ugc.aweme.sticker.repository.StickerRepositoryImpl
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanel
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The record dock takes the sticker panel's view while the panel hides and gives it back when it shows. */
@RunWith(RobolectricTestRunner::class)
class PanelVisibilityObserverTest {
    @Test
    fun hidingThePanelMovesItsViewIntoTheDockAndShowingReturnsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val panelContainer = FrameLayout(activity)
        root.addView(panelContainer)
        // The panel scene makes a bare View; attaching it and resuming it with panelContainer puts
        // that view inside panelContainer, the parent the last assertion expects it back in.
        val panelScene = object : Scene() {
            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
                View(inflater.context)
        }
        panelScene.dispatchAttachActivity(activity)
        panelScene.dispatchState(Scene.State.RESUMED, panelContainer)
        // The same presenter goes both to the core and to the dock's constructor.
        val presenter = StickerPresenterImpl(stickerRepository = StickerRepositoryImpl(null, EffectPlatform(), StickerMusicFetchers, emptyList()))
        val core = object : StickerCore {
            override val panel: Scene? = panelScene
            override fun stickerPresenter() = presenter
            // The dispatcher ignores listeners, interceptors and requests, so nothing is applied
            // while the view moves.
            override fun requestDispatcher() = object : RequestDispatcher {
                override fun addListener(listener: DispatchListener) = Unit
                override fun addInterceptor(interceptor: RequestInterceptor) = Unit
                override fun <T> request(requestItem: StickerRequest<T>) = Unit
            }
            override fun updateSticker() = Unit
            override fun releaseResources() = Unit
        }
        // setVisible writes straight into this LiveData, so any observer of getVisibleLiveData
        // sees each change synchronously on the main thread.
        val visible = MutableLiveData<Boolean>()
        val stickerPanel = object : RecordStickerPanel {
            override fun setVisible(isVisible: Boolean) { visible.value = isVisible }
            override fun getVisibleLiveData(): LiveData<Boolean> = visible
        }
        // Both instances are registered by type with a null name.
        val container = ObjectContainerBuilder()
            .registerInstance(StickerCore::class.java, null, core)
            .registerInstance(RecordStickerPanel::class.java, null, stickerPanel)
            .build()
        val dock = RecordDockBarWithStickerScene(container, presenter, 5)
        dock.dispatchAttachActivity(activity)
        dock.dispatchState(Scene.State.RESUMED, root)
        dock.refreshStickers()

        stickerPanel.setVisible(false)
        // Hiding is checked at once, with no looper step.
        assertSame(dock.stickerRootView, panelScene.view.parent)

        stickerPanel.setVisible(true)
        // Showing is checked only after the main looper's queued tasks have run.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(panelContainer, panelScene.view.parent)
    }
}
