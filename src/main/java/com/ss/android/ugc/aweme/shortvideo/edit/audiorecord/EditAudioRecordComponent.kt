package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditViewModel
import dmt.av.video.VEVideoPublishEditViewModel

/**
 * The editor's voice-over component: show() puts a new voice-over panel (EditAudioRecordScene) on
 * the container's session into containerId, over the page's editor (EditViewModel.videoEditor);
 * the panel takes itself off on save or cancel. The toolbar hides while it shows.
 */
class EditAudioRecordComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val containerId: Int,
) : LogicComponent(), AudioRecordService, ContainerApi {

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun provideApi(): ComponentApi = this

    override fun show() {
        val activity = parentScene.requireActivity() as FragmentActivity
        val scene = EditAudioRecordScene(
            diContainer.get(EditSession::class.java),
            ViewModelProviders.of(activity).get(VEVideoPublishEditViewModel::class.java),
            diContainer.get(EditViewModel::class.java).videoEditor.value,
        )
        parentScene.add(containerId, scene, "EditAudioRecordScene")
        // The toolbar hides while the panel shows.
        val editViewModel = diContainer.get(EditViewModel::class.java)
        editViewModel.setToolbarVisible(false, false)
        // Save and cancel take the panel off, which stops it; a stop of the whole page leaves the toolbar hidden.
        scene.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) editViewModel.setToolbarVisible(true, false)
        })
    }
}
