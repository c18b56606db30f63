package com.ss.android.ugc.gamora.editor.sticker.text

import android.content.Intent
import android.view.ViewGroup
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.gamora.editor.R
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import android.view.View
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The editor's sticker layer makes the text sticker component, and a typed text becomes a sticker. */
@RunWith(RobolectricTestRunner::class)
class EditTextStickerJoinTest {

    private fun open(): Pair<EditStickerScene, TextStickerBridge> {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "t-1")).setup().get()
        val scene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        return scene to ApiCenter.of(activity).get(TextStickerBridge::class.java)
    }

    @Test
    fun typedTextBecomesAStickerInTheTextContainer() {
        val (scene, bridge) = open()
        val textScene: EditTextStickerScene = scene.findSceneByTag("EditTextStickerScene")
        val container = scene.findViewById<ViewGroup>(R.id.ll_sticker_text_fragment_container)
        assertSame(container, textScene.view.parent)
        val view = textScene.stickerView()!!

        assertTrue(view.showInput())
        (scene.getTextStickerInputLayout() as TextStickerInputLayout).setText("Hello\nthere")
        val sticker = view.finishInput()!!
        assertSame(container, sticker.parent)
        assertEquals("Hello\nthere", bridge.getTemplateText())
    }

    @Test
    fun disabledOrBlankInputAddsNoSticker() {
        val (scene, bridge) = open()
        val view = scene.findSceneByTag<EditTextStickerScene>("EditTextStickerScene").stickerView()!!
        assertTrue(view.showInput())
        assertNull(view.finishInput())
        bridge.setEnabled(false)
        assertFalse(view.showInput())
        assertNull(bridge.getTemplateText())
    }

    @Test
    fun toolbarTextItemOpensTheInput() {
        val (scene, _) = open()
        ApiCenter.of(scene.requireActivity()).get(EditToolbarViewModel::class.java).toolbarClickEvent.value = 13
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, scene.getTextStickerInputLayout()!!.visibility)
    }
}
