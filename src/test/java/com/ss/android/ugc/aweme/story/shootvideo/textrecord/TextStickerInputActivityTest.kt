/*
 * Opens TextStickerInputActivity with or without a TextStickerData, sent as Gson JSON under
 * EXTRA_TEXT_DATA, and checks its input view. Existing data fills in the text, colour and
 * alignment and is not treated as a new text. Without data, the input is an empty, centred new
 * text. The test then checks a colour swatch and the style switch on that fresh input.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import com.google.gson.Gson
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextStickerInputActivityTest {
    private fun start(data: TextStickerData?): TextStickerInputActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TextStickerInputActivity::class.java)
        // Without data the extra is left out entirely, and the input then reports a new text.
        data?.let { intent.putExtra(TextStickerInputActivity.EXTRA_TEXT_DATA, Gson().toJson(it)) }
        val activity = Robolectric.buildActivity(TextStickerInputActivity::class.java, intent).setup().get()
        // Idling runs work posted to the main looper during setup before the view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun inputShowsTheStickersTextAndStyleOrANewTextsDefaults() {
        val edited = start(TextStickerData(textStr = "hello", color = Color.RED, align = 1)).inputView
        assertEquals("hello", edited.editText.text.toString())
        assertEquals(Color.RED, edited.editText.currentTextColor)
        // Align 1 maps to left gravity, and only the horizontal gravity bits are compared.
        assertEquals(Gravity.LEFT, edited.editText.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertFalse(edited.isNewText)

        val fresh = start(null).inputView
        assertEquals("", fresh.editText.text.toString())
        // The fresh text's full gravity is compared against CENTER, so it is centred both
        // horizontally and vertically.
        assertEquals(Gravity.CENTER, fresh.editText.gravity)
        assertTrue(fresh.isNewText)
        // the colour strip has its swatches, and the style switch boxes the text
        fresh.colorSelectLayout.findViewWithTag<android.view.View>(Color.YELLOW).performClick()
        // Swatches are found by their colour, which is used as the view tag.
        fresh.styleButton.performClick()
        assertEquals(Color.YELLOW, fresh.editText.currentTextColor)
        assertEquals(1, fresh.bgMode)
    }
}
