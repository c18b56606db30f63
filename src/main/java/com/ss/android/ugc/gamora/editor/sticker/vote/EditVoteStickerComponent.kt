package com.ss.android.ugc.gamora.editor.sticker.vote

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.bytedance.view.factory.GestureService
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote.VotingStickerLayout
import com.ss.android.ugc.gamora.editor.EditViewModel

/**
 * The vote sticker component of the sticker layer: its view model is the activity's
 * EditVoteStickerViewModel (the one the scene follows), and once that shows (its ui visible) it
 * puts EditVoteStickerScene, with the vote display layer, into [containerId].
 */
class EditVoteStickerComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val containerId: Int,
    private val voteDisplay: View,
) : UiComponent<EditVoteStickerViewModel>(), ContainerApi {

    override fun getDiContainer() = diContainer

    val scene by lazy {
        EditVoteStickerScene(
            diContainer.get(EditViewModel::class.java),
            diContainer.get(GestureService::class.java),
            voteDisplay as VotingStickerLayout
        )
    }

    override fun viewModelFactory(): () -> EditVoteStickerViewModel = {
        JediViewModelProviders.of(parentScene.requireActivity() as FragmentActivity).get(EditVoteStickerViewModel::class.java)
    }

    override fun onAttach() {
        if (!parentScene.e(scene)) {
            parentScene.a(containerId, scene, "EditVoteStickerScene")
        }
    }

    override fun getParentScene() = parentScene
}
