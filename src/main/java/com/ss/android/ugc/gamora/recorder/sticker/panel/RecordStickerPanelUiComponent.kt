/*
 * Hosts the sticker panel as a UI component. The sticker core API and a panel factory come from
 * the dependency container, and a config built from the optional extraFeatures hook goes with the
 * API into each view model the factory makes. onCreate attaches the panel's scene under
 * containerId and only then binds the panel to the sticker API. Show, hide, start and stop calls
 * are all forwarded to that same panel.
 */
package com.ss.android.ugc.gamora.recorder.sticker.panel

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

open class RecordStickerPanelUiComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val containerId: Int,
    extraFeatures: ((RecordStickerPanel.Config) -> Unit)?
) : UiComponent<RecordStickerPanelViewModel>(), ContainerApi {

    /**
     * Resolved once at construction, so the container must already hold this component when the UI
     * component is built.
     */
    val stickerApi: StickerCoreApiComponent =
        diContainer.get(StickerCoreApiComponent::class.java, null)

    final override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    final override fun getParentScene(): GroupScene {
        return parentScene
    }

    /**
     * With a null extraFeatures the default Config is used unchanged.
     */
    val config: RecordStickerPanel.Config = RecordStickerPanel.Config().apply { extraFeatures?.invoke(this) }

    private val panelLazy = lazy {
        // Runs once, on the first access of panel, which onCreate makes through getScene.
        getDiContainer().get(StickerPanelFactory::class.java, null).create()
    }

    private val panel: StickerPanel by panelLazy

    final override fun getViewModelFactory(): () -> RecordStickerPanelViewModel = {
        RecordStickerPanelViewModel(stickerApi, config)
    }

    override fun onCreate() {
        super.onCreate()
        // Attach the panel's scene to the container view of the parent scene
        parentScene.a(containerId, panel.getScene(), "RecordStickerPanelScene")
        panel.bind(stickerApi)
    }

    override fun showPanel() = panel.setVisible(true)

    override fun onHide() = panel.setVisible(false)

    final override fun onStart() {
        panel.onStart()
    }

    final override fun onStop() {
        panel.onStop()
    }
}
