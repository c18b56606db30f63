package com.ss.android.ugc.gamora.recorder.exit

import android.app.AlertDialog
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableLiveEvent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.ExitRecordEvent

/**
 * The record page's exit component: the registrar and the story root scene bind it under ExitApi,
 * which it serves itself, in the record scene's logic container. It puts the page's close control
 * (RecordExitScene) into the record scene; closing asks first when something is recorded.
 */
class RecordExitComponent(
    @JvmField val groupScene: GroupScene,
    private val objectContainerProxy: ObjectContainer
) : LogicComponent(), ContainerApi, ExitApi {

    override fun provideApi(): ComponentApi = this

    override fun getDiContainer(): ObjectContainer = objectContainerProxy

    override val exitEvent = MutableLiveEvent<ExitRecordEvent>()

    val exitScene = RecordExitScene { onCloseClicked() }

    override fun create() {
        super.create()
        groupScene.a(R.id.record_controller_container, exitScene, "RecordExitScene")
    }

    /** Leaves at once with nothing recorded; else once the user agrees to discard the recording. */
    private fun onCloseClicked() {
        if (objectContainerProxy.get(ShortVideoContext::class.java).shootingTotalTime <= 0L) {
            exit()
            return
        }
        AlertDialog.Builder(groupScene.requireActivity()).setMessage(R.string.record_exit_confirm)
            .setPositiveButton(R.string.record_exit_discard) { _, _ -> exit() }
            .setNegativeButton(R.string.record_exit_keep, null)
            .show()
    }

    /** Asks the record screen to leave the page (it observes [exitEvent]). */
    override fun exit() {
        exitEvent.post(ExitRecordEvent())
    }
}
