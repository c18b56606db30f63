/*
 * Attaches a sat camera scene to the recorder's controller container. The component serves as its
 * own RecordSatCameraView API, resolves a CameraComponent from the injected container at
 * construction, and during create passes that component's zoom flow to a new RecordSatCameraScene,
 * only when EncodeSettings enables it.
 */
package com.ss.android.ugc.gamora.recorder.satcamera

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import dmt.av.video.encode.EncodeSettings
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent

class RecordSatCameraComponent(
    @JvmField val groupScene: GroupScene,
    private val diContainer: ObjectContainer
) : LogicComponent(), BaseJediView, ContainerApi, RecordSatCameraView {
    @JvmField
    val progressView: RecordSatCameraView = this

    /**
     * Resolved once at construction; create dereferences it with !! whenever the setting is
     * enabled.
     */
    private val uiComponent: CameraComponent? =
        getDiContainer().get(CameraComponent::class.java, null)

    override fun provideApi(): ComponentApi {
        return progressView
    }

    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    override fun create() {
        super.create()

        // The camera scene is only added when the record setting enables it.
        if (EncodeSettings.isSatCameraEnabled()) {
            groupScene.a(R.id.record_controller_container, RecordSatCameraScene(uiComponent!!.zoomFlow), "RecordSatCameraScene")
        }
    }
}
