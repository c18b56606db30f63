package com.ss.android.ugc.gamora.editor.volume

import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditViewModel
import dmt.av.video.VEVideoPublishEditViewModel

/**
 * The editor's volume panel: its view model (the activity's, which its scene shares) works on the
 * container's session and posts to the page's player, and its scene is put into containerId while
 * the panel shows.
 */
class EditVolumeComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val containerId: Int
) : UiComponent<EditVolumeViewModel>(), ContainerApi {

    private val scene by lazy(LazyThreadSafetyMode.NONE) { EditVolumeScene() }

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    override fun getViewModelFactory(): () -> EditVolumeViewModel = {
        JediViewModelProviders.of(parentScene.requireActivity() as FragmentActivity).get(EditVolumeViewModel::class.java)
            .apply {
                session = diContainer.get(EditSession::class.java)
                publishEditViewModel = diContainer.get(VEVideoPublishEditViewModel::class.java)
            }
    }

    /** The toolbar hides while the panel shows. */
    override fun attachScene() {
        if (!parentScene.isAdded(scene)) {
            parentScene.add(containerId, scene, "EditVolumeScene")
        }
        diContainer.get(EditViewModel::class.java).setToolbarVisible(false, false)
    }

    override fun detachScene() {
        if (parentScene.isAdded(scene)) {
            parentScene.remove(scene)
        }
        diContainer.get(EditViewModel::class.java).setToolbarVisible(true, false)
    }
}
