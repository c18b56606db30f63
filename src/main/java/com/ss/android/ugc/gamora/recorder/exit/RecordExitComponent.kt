package com.ss.android.ugc.gamora.recorder.exit

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableLiveEvent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.ExitRecordEvent

/**
 * The record page's exit component: the registrar and the story root scene bind it under ExitApi,
 * which it serves itself, in the record scene's logic container.
 */
class RecordExitComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, ExitApi {

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    override val exitEvent = MutableLiveEvent<ExitRecordEvent>()

    /** Asks the record screen to leave the page (it observes [exitEvent]). */
    override fun exit() {
        exitEvent.post(ExitRecordEvent())
    }
}
