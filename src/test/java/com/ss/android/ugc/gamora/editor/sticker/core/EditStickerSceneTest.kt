package com.ss.android.ugc.gamora.editor.sticker.core

import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.view.factory.GestureService
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sticker layer as the editor's root scene makes it: over the preview, on the root's session. */
@RunWith(RobolectricTestRunner::class)
class EditStickerSceneTest {

    @Test
    fun rootSceneLaysTheStickerLayerWithItsGesturesCallbackAndSession() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val session = EditSession()
        val root = EditRootScene(session)
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene::class.java, null) { _, name, _ ->
            if (EditRootScene::class.java.name == name) root else null
        }

        val scene: EditStickerScene = root.findSceneByTag("EditStickerScene")
        assertSame(root.findViewById(2131167804), scene.view.parent)
        assertSame(root.diContainer.get(GestureService::class.java), scene.gestureService)
        assertSame(root, scene.callback)
        assertSame(session, scene.getEditModel())
        assertNotNull(EditStickerScene.getTextView(scene))
        assertSame(scene.findViewById(R.id.edit_text_sticker_input_container), scene.getTextStickerInputLayout())
    }
}
