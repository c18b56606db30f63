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
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import android.graphics.Color
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import org.robolectric.Shadows.shadowOf
import java.io.File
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

    /** The story toolbar's text item opens the input; colour and style apply, done shows the text, Next carries it as a PNG. */
    @Test
    fun textItemsStyledTextShowsAndNextCarriesItsImage() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "t-2")).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val items = activity.findViewById<ViewGroup>(R.id.toolbar_items)
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131562472) }.performClick()
        ShadowLooper.idleMainLooper()
        val scene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val input = scene.getTextStickerInputLayout() as TextStickerInputLayout
        assertEquals(View.VISIBLE, input.visibility)

        input.editText.setText("Hi")
        input.colorSelectLayout.findViewWithTag<View>(Color.RED).performClick()
        input.styleButton.performClick()
        input.doneButton.performClick()
        val sticker = scene.findSceneByTag<EditTextStickerScene>("EditTextStickerScene").stickerView()!!.stickers.single()
        assertTrue(sticker.isShown)
        assertEquals(Color.RED, sticker.data!!.color)
        assertEquals(1, sticker.data!!.bgMode)

        activity.findViewById<View>(R.id.next_step).performClick()
        LocalServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val saved = (shadowOf(activity).nextStartedActivity.getSerializableExtra("args") as EditSession).infoStickerModel.stickers.single()
        assertEquals(InfoSticker.TYPE_TEXT, saved.type)
        assertEquals("Hi", saved.text)
        assertEquals(0x89.toByte(), File(saved.path).readBytes()[0])
    }
}
