package com.ss.android.ugc.gamora.recorder.sticker.panel

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.sticker.StickerComponentFactory
import com.ss.android.ugc.aweme.sticker.mob.DefaultStickerMobHelper
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.DefaultStickerPanel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * Makes the record page's sticker panels from the record screen's object container (the registrar
 * and the story root scene register it as the container's StickerPanelFactory). Each panel is a
 * scene holding, in a scene of its own, the default panel (StickerComponentFactory.createDefaultPanel) of the container's
 * StickerPanelState (its height) and effect platform, over the sticker core it is bound to: hidden at first,
 * shown and hidden with the panel component; it is made, and ready, once its stickers' panel has loaded.
 */
object StickerPanelBuilder {
    @JvmStatic
    fun build(container: ObjectContainer): StickerPanelFactory = create(container)

    @JvmStatic
    fun create(container: ObjectContainer): StickerPanelFactory = object : StickerPanelFactory {
        override fun create(): StickerPanel = PanelScene(container)
    }

    class PanelScene(private val container: ObjectContainer) : GroupScene(), StickerPanel {
        private val ready = MutableLiveData<Boolean>()
        private val hostId = View.generateViewId()

        var stickerApi: StickerCoreApiComponent? = null
            private set

        /** The default panel, once both its scene's view and the sticker core are there. */
        var panel: DefaultStickerPanel? = null
            private set

        /** The scene the default panel goes in, in a host of its own (the dock takes its view while the panel hides). */
        private val content = object : Scene() {
            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
                FrameLayout(inflater.context)

            override fun onActivityCreated(savedInstanceState: Bundle?) {
                super.onActivityCreated(savedInstanceState)
                createPanel()
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
            val height = this.container.get(StickerPanelState::class.java, null).panelHeight.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // At the bottom of the page, over the controls of the same container there (the shutter, 80dp,
            // above the tab bar) and at least as high.
            return LinearLayout(inflater.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM)
                minimumHeight = resources.getDimensionPixelSize(R.dimen.record_bottom_tab_height) + (80 * resources.displayMetrics.density).toInt()
                elevation = 1f
                addView(FrameLayout(context).apply { id = hostId }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            add(hostId, content, "StickerPanelContent")
        }

        override fun bind(stickerApi: StickerCoreApiComponent) {
            this.stickerApi = stickerApi
            stickerApi.bindPanel(this)
            createPanel()
        }

        /** Whether the panel is wanted shown; a panel made later shows at once then. */
        private var shown = false

        /** Makes the panel once the platform's tabs are in (or failed to come). */
        private val whenLoaded = Observer<MvpResult<PanelInfoModel>> { if (it?.state != MvpResult.ResultState.LOADING) createPanel() }

        private fun createPanel() {
            val api = stickerApi ?: return
            val root = content.view as? ViewGroup ?: return
            if (panel != null) return
            // The default panel's matchers read the tabs when it is made (its once-a-day sticker is in the
            // first of the platform's), so it waits for them, asked once: after an answer or a failure it is made.
            val info = api.stickerPresenter().request.stickerRepository().run { if (getPanelInfo().value == null) getEffectCategories(); getPanelInfo() }
            if (info.value?.state == MvpResult.ResultState.LOADING) return info.observe(this, whenLoaded)
            panel = StickerComponentFactory.createDefaultPanel(
                container.get(StickerPanelState::class.java, null),
                api.stickerPresenter(),
                api.requestDispatcher(),
                container.get(EffectDataHost::class.java, null),
                DefaultStickerMobHelper(),
                container
            ).create(requireActivity(), root, this).also {
                it.observeLoading { state -> ready.value = state == 0 }
                if (shown) it.show()
            }
        }

        override fun setVisible(visible: Boolean) {
            shown = visible
            if (visible) panel?.show() else panel?.hide()
        }

        override fun getScene(): Scene = this

        override fun getContentScene(): Scene = content

        override fun getReadyLiveData(): LiveData<Boolean> = ready
    }
}
