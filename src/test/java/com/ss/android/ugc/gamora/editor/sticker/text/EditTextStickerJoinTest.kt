/*
 * Exercises text stickers in a full edit activity at two levels. One level works directly on the
 * text scene's sticker view and on the TextStickerBridge taken from the ApiCenter. The other works
 * end to end through the toolbar's text item, the input layout's controls, the gesture view's
 * touch events and the Next button. Fonts come from the rule's local effect server, and the screen
 * started by Next is read from the shadow activity. Each end-to-end test opens the input by
 * clicking the toolbar child whose content description matches a string resource, then acts on the
 * input layout that the sticker scene returns.
 */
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
import org.junit.Rule
import android.os.SystemClock
import android.view.MotionEvent
import java.util.concurrent.TimeUnit
import org.junit.Test
import com.ss.android.ugc.aweme.editSticker.text.view.FontItemView
import com.ss.android.ugc.aweme.effectplatform.EffectServer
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
    /**
     * A local effect server; only the font test adds entries to it.
     */
    @get:Rule
    val server = EffectServer()

    /**
     * Builds an activity and returns its sticker scene paired with the bridge registered in that
     * activity's ApiCenter.
     */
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
        // The !! fails the test if the text scene has no sticker view.
        val view = textScene.stickerView()!!

        // showInput returns true when the input may open; the newline typed next comes back
        // unchanged from the bridge.
        assertTrue(view.showInput())
        (scene.getTextStickerInputLayout() as TextStickerInputLayout).setText("Hello\nthere")
        // finishInput returns the new sticker view, which is added to the same container as the
        // text scene's view.
        val sticker = view.finishInput()!!
        assertSame(container, sticker.parent)
        assertEquals("Hello\nthere", bridge.getTemplateText())
    }

    @Test
    fun disabledOrBlankInputAddsNoSticker() {
        val (scene, bridge) = open()
        val view = scene.findSceneByTag<EditTextStickerScene>("EditTextStickerScene").stickerView()!!
        assertTrue(view.showInput())
        // With no text typed, finishing adds nothing and returns null.
        assertNull(view.finishInput())
        // Once the bridge is disabled, showInput refuses, and no template text exists.
        bridge.setEnabled(false)
        assertFalse(view.showInput())
        assertNull(bridge.getTemplateText())
    }

    /** The story toolbar's text item opens the input; colour and style apply, done shows the text, Next carries it as a PNG. */
    @Test
    fun textItemsStyledTextShowsAndNextCarriesItsImage() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "t-2")).setup().visible().get()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one toolbar child has this content description, which is
        // compared as the resource's string value.
        val items = activity.findViewById<ViewGroup>(R.id.toolbar_items)
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131562472) }.performClick()
        ShadowLooper.idleMainLooper()
        val scene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val input = scene.getTextStickerInputLayout() as TextStickerInputLayout
        assertEquals(View.VISIBLE, input.visibility)

        input.editText.setText("Hi")
        // The red swatch is found by its tag; a single style press leaves bgMode at 1 on the
        // finished sticker.
        input.colorSelectLayout.findViewWithTag<View>(Color.RED).performClick()
        input.styleButton.performClick()
        input.doneButton.performClick()
        val sticker = scene.findSceneByTag<EditTextStickerScene>("EditTextStickerScene").stickerView()!!.stickers.single()
        assertTrue(sticker.isShown)
        assertEquals(Color.RED, sticker.data!!.color)
        assertEquals(1, sticker.data!!.bgMode)

        // Next starts another activity, and the test waits until the shadow activity has one to
        // peek.
        activity.findViewById<View>(R.id.next_step).performClick()
        LocalServer.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // peekNextStartedActivity leaves the intent queued, and nextStartedActivity then takes it;
        // its args extra carries the EditSession, which must hold exactly one sticker.
        val saved = (shadowOf(activity).nextStartedActivity.getSerializableExtra("args") as EditSession).infoStickerModel.stickers.single()
        assertEquals(InfoSticker.TYPE_TEXT, saved.type)
        assertEquals("Hi", saved.text)
        // 0x89 is the first byte of the PNG file signature, so the saved path holds a PNG image.
        assertEquals(0x89.toByte(), File(saved.path).readBytes()[0])
    }

    /** The input's Font tab lists the font panel's fonts; a tapped one, downloaded at the first tap, is the text's. */
    @Test
    fun theFontTabListsThePanelsFontsAndATappedOneIsTheTexts() {
        for ((id, name) in listOf("71" to "Serif", "72" to "Mono")) {
            // Each font entry's extra JSON gives a title and a font_file_name, and that file name
            // is what fontType reports later.
            server.add("textfont", "fonts", id, name).extra = """{"title":"$name","font_file_name":"$name.ttf"}"""
        }
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "t-3")).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val items = activity.findViewById<ViewGroup>(R.id.toolbar_items)
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131562472) }.performClick()
        ShadowLooper.idleMainLooper()
        val scene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val input = scene.getTextStickerInputLayout() as TextStickerInputLayout
        input.fontTab.performClick()
        // A local helper that finds the first view showing the name in the font list and returns
        // its parent as a FontItemView, or null when nothing matches.
        fun font(name: String) = ArrayList<View>().also { input.fontStyleListView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull()?.parent as FontItemView?
        LocalServer.waitFor { font("Mono") != null }

        val serif = font("Serif")!!
        // The first tap on a font that is not yet downloaded starts its download; once isAvailable
        // is true, a second tap makes it the input's font.
        serif.performClick()
        LocalServer.waitFor { serif.isAvailable }
        serif.performClick()
        assertEquals("Serif.ttf", input.fontType)
        input.editText.setText("Hi")
        input.doneButton.performClick()
        // The placed sticker's data carries the chosen font file name.
        assertEquals("Serif.ttf", scene.findSceneByTag<EditTextStickerScene>("EditTextStickerScene").stickerView()!!.stickers.single().data!!.fontType)
    }

    /** A placed text sticker: a tap opens its text again, a drag moves it, a drag onto the delete area removes it. */
    @Test
    fun aPlacedStickerIsTappedToEditDraggedAndDroppedOnTheDeleteArea() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "t-4")).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val items = activity.findViewById<ViewGroup>(R.id.toolbar_items)
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131562472) }.performClick()
        val scene: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val input = scene.getTextStickerInputLayout() as TextStickerInputLayout
        input.editText.setText("Hello")
        input.doneButton.performClick()
        val view = scene.findSceneByTag<EditTextStickerScene>("EditTextStickerScene").stickerView()!!
        val sticker = view.stickers.single()
        // Touches are dispatched to the gesture service's view, and the sticker responds through
        // it.
        val touch = activity.editRootScene.gestureService!!.getView()
        // Sends the points as one gesture sharing a down time, 20 ms apart: the first point as
        // DOWN, the last as UP, and any in between as MOVE. A single point would send only DOWN,
        // because the first branch wins.
        fun drag(vararg points: Pair<Float, Float>) {
            val start = SystemClock.uptimeMillis()
            points.forEachIndexed { i, (x, y) ->
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                touch.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x, y, 0))
            }
        }
        // The sticker's centre before any drag; the later drags are measured from it.
        val x = sticker.centerX
        val y = sticker.centerY

        // DOWN and UP at one spot make a tap, and the 400 ms idle runs delayed work before the
        // reopened input is checked for the sticker's text.
        drag(x to y, x to y)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, input.visibility)
        assertEquals("Hello", input.editText.text.toString())
        input.editText.setText("Hello there")
        input.doneButton.performClick()
        assertEquals("Hello there", view.stickers.single().data!!.textStr)

        // DOWN, two MOVEs of 50,75 each, then UP at the last point: the centre ends 100,150 away,
        // within 1 pixel.
        drag(x to y, x + 50 to y + 75, x + 100 to y + 150, x + 100 to y + 150)
        assertEquals(x + 100, sticker.centerX, 1f)
        assertEquals(y + 150, sticker.centerY, 1f)

        // A point 10 px above the bottom of the sticker's parent lies in the delete area.
        val bottom = (sticker.parent as View).height - 10f
        drag(x + 100 to y + 150, x + 100 to bottom, x + 100 to bottom)
        // Dropped there, the sticker leaves both the view's list and its parent.
        assertTrue(view.stickers.isEmpty())
        assertNull(sticker.parent)
    }
}
