/*
 * Builds the text sticker scene lazily and hands out a bridge as this component's API. The scene
 * is made from the editor LiveData, the optional watermark provider and the sticker index. On
 * first read of sceneLazy's value, the scene's gesture service, delete listener and input layout
 * are fetched from the DI container. These are set before the scene is returned, so the scene's
 * view can be created.
 */
package com.ss.android.ugc.gamora.editor.sticker.text

import androidx.lifecycle.LiveData
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.view.factory.GestureService
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.text.LiveWatermarkProvider
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout

class EditTextStickerComponent(private val diContainer: ObjectContainer, val parentScene: GroupScene, layoutId: Int,
                               val asVE: LiveData<VideoEditor>, val textStickerData: LiveWatermarkProvider?, val stickerIndex: Int
) : LogicComponent(), ContainerApi {

    override fun getDiContainer(): ObjectContainer = diContainer

    // The layoutId passed to the constructor is ignored; the container id is fixed.
    val layoutId: Int = R.id.ll_sticker_text_fragment_container

    /**
     * Nothing is looked up in the container until the first read of value. Later reads return the
     * same scene.
     */
    val sceneLazy = lazy {
        val scene = EditTextStickerScene(asVE, textStickerData,stickerIndex)
        scene.gestureService = getDiContainer().get(GestureService::class.java, null)

        scene.deleteComponent = getDiContainer().get(StickerInteractListener::class.java, null)

        scene.inputLayout = getDiContainer().get(TextStickerInputLayout::class.java, null)
        scene
    }

    /**
     * Created once, while the component is constructed, so provideApi returns this same instance
     * on every call.
     */
    val bridge: TextStickerBridge = TextStickerBridgeImpl(this)
    override fun provideApi(): ComponentApi = bridge
}
