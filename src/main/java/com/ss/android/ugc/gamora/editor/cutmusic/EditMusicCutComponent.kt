/*
 * Adds one music-cut scene to the parent scene under containerId and removes it again. Each step
 * is guarded by whether the parent already holds the scene, so repeated attach or detach calls
 * change nothing. The view model is fetched from the activity's provider, so each lookup on the
 * same activity gets the same instance.
 */
package com.ss.android.ugc.gamora.editor.cutmusic

import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent

/**
 * The editor's music-cut panel: its view model is the activity's, which its scene shares, and its
 * scene is put into containerId while the panel shows.
 */
class EditMusicCutComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val containerId: Int
) : UiComponent<EditMusicCutViewModel>(), ContainerApi {

    /**
     * Built on the first attach and then reused, so a detach followed by an attach re-adds this
     * same scene.
     */
    private val scene by lazy(LazyThreadSafetyMode.NONE) { EditMusicCutScene() }

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    override fun getViewModelFactory(): () -> EditMusicCutViewModel = {
        JediViewModelProviders.of(parentScene.requireActivity() as FragmentActivity).get(EditMusicCutViewModel::class.java)
    }

    override fun attachScene() {
        if (!parentScene.isAdded(scene)) {
            parentScene.add(containerId, scene, "EditMusicCutScene")
        }
    }

    override fun detachScene() {
        if (parentScene.isAdded(scene)) {
            parentScene.remove(scene)
        }
    }
}
