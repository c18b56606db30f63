/*
 * Puts an EditSubtitleScene into the parent scene the first time it is needed, then shows or hides
 * it along with the component. When the scene is built, it gets the info sticker helper from the
 * EditInfoStickerViewModel and is added under containerViewId with the tag EditSubtitleScene. Only
 * after that does it get the text-enhance contract from the DI container.
 */
package com.ss.android.ugc.gamora.editor.subtitle

import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.b
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerViewModel
import com.ss.android.ugc.gamora.editor.story.EnhanceAddTextViewModelContract

class EditSubtitleComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    // Not used: the scene always goes into R.id.ahq.
    containerId: Int
) : UiComponent<EditSubtitleViewModel>(), ContainerApi {

    @JvmField
    val containerViewId: Int = R.id.ahq

    private val sceneLazy = lazy {
        val infoStickerHelper = JediViewModelProviders.of(b.b(parentScene))
            .get(EditInfoStickerViewModel::class.java).infoStickerHelper
        val scene = EditSubtitleScene(infoStickerHelper)
        parentScene.add(containerViewId, scene, "EditSubtitleScene")
        scene.enhanceAddTextContract = diContainer.get(EnhanceAddTextViewModelContract::class.java, null)
        scene
    }
    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    override fun getViewModelFactory(): () -> EditSubtitleViewModel = {
        EditSubtitleViewModel()
    }

    private val scene: EditSubtitleScene by sceneLazy

    override fun onShow() {
        // Reading scene runs the lazy block, so the first show builds the scene and adds it.
        scene
        scene.setVisible(true)
    }

    override fun onHide() {
        // Hiding before any show also builds and adds the scene, and then hides it.
        scene.setVisible(false)
    }
}
