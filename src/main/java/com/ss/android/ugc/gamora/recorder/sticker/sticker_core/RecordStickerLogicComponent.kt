package com.ss.android.ugc.gamora.recorder.sticker.sticker_core

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableLiveEvent
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.sticker.StickerDataSource
import com.ss.android.ugc.aweme.sticker.StickerItem
import com.ss.android.ugc.aweme.sticker.StickerListLoader
import com.ss.android.ugc.aweme.sticker.data2.StickerRemoteSource
import com.ss.android.ugc.aweme.sticker.dispatch.DispatchListener
import com.ss.android.ugc.aweme.sticker.dispatch.EffectRequestDispatcher
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.panel.guide.StickerGuidePresenter
import com.ss.android.ugc.aweme.sticker.presenter.handler.GuidePresenterHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.aweme.sticker.presenter.handler.StickerNoticeHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import com.ss.android.ugc.gamora.recorder.sticker.core.EffectSDKMessage
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.zendebex.effectsdk.message.MessageCenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent.StickerComponentConfig
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanel
import com.bytedance.scene.Scene

/**
 * The record screen's sticker logic: it makes the sticker presenter (from its config's maker, on
 * first use) and the dispatcher that applies sticker requests, runs each sticker the dispatcher
 * applies or takes off down its handlers (in the order added: its own notice and guide handlers
 * first), and tells the panel to show or hide; it loads stickers' packages through the
 * page's effect platform. [commerce] is the shoot's commerce sticker
 * id and [musicPaths] the stickers that came with music, both as the record page hands them in.
 */
class RecordStickerLogicComponent(
    private val diContainer: ObjectContainer,
    val commerce: String?,
    val musicPaths: ArrayList<StickerItem>?,
    configBuilder: StickerComponentConfig.() -> Unit
) : LogicComponent(), StickerCoreApiComponent {
    val config = StickerComponentConfig().apply(configBuilder).apply {
        // Without a source of the config's own, stickers' packages load through the page's effect platform.
        if (stickerConfigure.dataSource == null) stickerConfigure = stickerConfigure.copy(dataSource =
            StickerListLoader(StickerRemoteSource()) { diContainer.get(EffectDataHost::class.java) })
    }

    private val presenter: StickerPresenter by lazy {
        checkNotNull(config.stickerPresenterFactory) { "no sticker presenter factory" }.invoke().createDataManager()
    }
    private val handlers = mutableListOf<HandlerChain>()

    /** Handler [index] of [chain]; past the last one the task has gone through (0). */
    private class Link(val chain: List<HandlerChain>, val index: Int) : HandlerChain.Next {
        override fun proceed(session: StickerHandleTask): StickerHandleResponse =
            chain.getOrNull(index)?.intercept(session, Link(chain, index + 1)) ?: StickerHandleResponse(0)
    }

    private val dispatcher: RequestDispatcher by lazy {
        EffectRequestDispatcher(presenter).apply {
            addListener(object : DispatchListener {
                override fun onEffectChanged(session: StickerSession) { Link(handlers.toList(), 0).proceed(session) }
                override fun onEffectRemoved(session: DismissEvent) { Link(handlers.toList(), 0).proceed(session) }
            })
        }
    }
    private val panelShowEvent = MutableLiveEvent<Boolean>()
    private val effectMessages = PublishSubject.create<Pair<Effect?, EffectSDKMessage>>()

    override fun create() {
        super.create()
        // First in the chain: a sticker's hint shows on the page for 3 s before the others handle
        // it, and the guide after them.
        val activity = diContainer.get(AppCompatActivity::class.java)
        val guide = StickerGuidePresenter(activity)
        addHandler(StickerNoticeHandler(activity, presenter, guide) {})
        addHandler(GuidePresenterHandler(guide))
        MessageCenter.addListener { type, arg1, arg2, message ->
            effectMessages.onNext(Pair(presenter.currentEffect, EffectSDKMessage(type, arg1, arg2, message)))
        }
    }

    override fun recorderEffectMessages(): Observable<Pair<Effect?, EffectSDKMessage>> = effectMessages

    override fun provideApi(): ComponentApi = this

    override fun getStickerDataSource(): StickerDataSource? = config.stickerConfigure.dataSource

    override fun stickerPresenter(): StickerPresenter = presenter

    override fun requestDispatcher(): RequestDispatcher = dispatcher

    /** Shows the current sticker again (after the camera was rebuilt). */
    override fun updateSticker() = presenter.refresh()

    /** Takes the applied sticker off. */
    override fun releaseResources() = presenter.applyEffectId("")

    override fun addHandler(handler: HandlerChain) {
        if (handler !in handlers) handlers += handler
    }

    override fun removeHandler(handler: HandlerChain) {
        handlers -= handler
    }

    override fun findHandler(predicate: (HandlerChain) -> Boolean): HandlerChain? = handlers.firstOrNull(predicate)

    override fun getPanelShowEvent(): LiveEvent<Boolean> = panelShowEvent

    private var boundPanel: StickerPanel? = null

    override fun bindPanel(panel: StickerPanel) {
        boundPanel = panel
    }

    override fun getStickerPanel(): StickerPanel? = boundPanel

    /** The panel's own scene, whose view the sticker dock takes while the panel hides. */
    override val panel: Scene?
        get() = getStickerPanel()?.getContentScene()
}
