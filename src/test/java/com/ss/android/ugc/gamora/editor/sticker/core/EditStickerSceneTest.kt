/*
 * Opens the real edit activity with a creation id and inspects the sticker scene its root adds.
 * The first test checks where its view is attached and that it shares the root's gesture service,
 * callback and publish model. The second registers fake info-sticker and lyric components to see
 * which lyric counts a LyricCountObserver forwards. The third checks that the info-sticker
 * component works on the scene's info view and that reset empties it.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.ApiCenter
import com.bytedance.view.factory.GestureService
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.gamora.editor.R
import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerComponent
import com.ss.android.ugc.gamora.editor.sticker.info.InfoStickerManager
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sticker layer in the editor: its root scene lays it over the preview, on the editor's session. */
@RunWith(RobolectricTestRunner::class)
class EditStickerSceneTest {

    @Test
    fun editorLaysTheStickerLayerWithItsGesturesCallbackAndSession() {
        // Each test uses its own creation id.
        val intent = Intent().putExtra("creation_id", "c-2")
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, intent).setup().get()
        val root = activity.editRootScene

        val scene: EditStickerScene = root.findSceneByTag("EditStickerScene")
        // The scene's view must be a direct child of the root's view with this id.
        assertSame(root.findViewById(2131167804), scene.view.parent)
        // The same gesture service instance the root's container holds.
        assertSame(root.diContainer.get(GestureService::class.java), scene.gestureService)
        assertSame(root, scene.callback)
        assertSame(activity.publishModel, scene.getEditModel())
        assertNotNull(EditStickerScene.getTextView(scene))
        assertSame(scene.findViewById(R.id.edit_text_sticker_input_container), scene.getTextStickerInputLayout())
    }

    @Test
    fun onlyAPositiveLyricCountReachesTheInfoStickerLayer() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "c-3")).setup().get()
        val scene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val counts = mutableListOf<Int>()
        var lyricCount = 0
        // Registered after setup so the observer reaches this fake, which records every count it
        // is given.
        ApiCenter.of(activity).register(object : InfoStickerManager {
            override fun resetStickers() {}
            override fun updateCount(count: Int) { counts.add(count) }
            override val currentSticker: Any? = null
            override fun select(sticker: Any) {}
            override fun swap(sticker: Any) {}
            override fun hide() {}
            override fun clearAll() {}
        })
        // A fake whose count is read from lyricCount each time it is asked.
        ApiCenter.of(activity).register(object : LyricStickerComponent {
            override fun getCount(): Int = lyricCount
            override fun lyricStyle(): com.ss.android.ugc.effectmanager.effect.model.Effect? = null
            override fun addLyricSticker(music: com.ss.android.ugc.aweme.shortvideo.AVMusic, effect: com.ss.android.ugc.effectmanager.effect.model.Effect?, extra: String?, auto: Boolean, callback: (() -> Unit)?) {}
            override fun removeLyrics() {}
        })

        // With a lyric count of 0 nothing is forwarded.
        LyricCountObserver(scene).onChanged(1)
        lyricCount = 2
        // With a count of 2, that count is forwarded, not the argument 1.
        LyricCountObserver(scene).onChanged(1)
        // Only the positive count reached updateCount.
        assertEquals(listOf(2), counts)
    }

    @Test
    fun infoStickerLayerIsRegisteredOnTheInfoViewAndResetClearsIt() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "c-4")).setup().get()
        val scene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        // The real component registered by the editor.
        val info = ApiCenter.of(activity).get(InfoStickerManager::class.java) as EditInfoStickerComponent
        val infoView = EditStickerScene.getInfoView(scene) as ViewGroup
        // The component works on the scene's own info view.
        assertSame(infoView, info.infoView)

        // A child view and a count of 2 give reset something to clear.
        infoView.addView(View(activity))
        info.updateCount(2)
        info.resetStickers()
        // Reset removes all child views and sets the count back to 0.
        assertEquals(0, infoView.childCount)
        assertEquals(0, info.count)
    }
}
