/*
 * Connects a ColorSelectLayout to a TextStickerInputLayout through ColorChangeListener and fills
 * it with red and blue. It takes the dot views from the scroll view's first row, clicks red and
 * then blue, and checks the text color and each dot's selection.
 */
package com.ss.android.ugc.aweme.editSticker.text.view

import android.graphics.Color
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Tapping a swatch selects only that swatch and colors the typed text with it.
 */
@RunWith(RobolectricTestRunner::class)
class ColorSelectLayoutTest {
    @Test
    fun tapSelectsTheSwatchAndColorsTheText() {
        val context = RuntimeEnvironment.getApplication()
        val input = TextStickerInputLayout(context)
        val colors = ColorSelectLayout(context, null)
        // The callback is set before the clicks so that each selection reaches the input's text.
        colors.colorChangeCallback = ColorChangeListener(input)
        colors.setColors(intArrayOf(Color.RED, Color.BLUE))
        // The dots follow the order given to setColors: index 0 is red and index 1 is blue.
        val row = colors.scrollView.getChildAt(0) as LinearLayout
        val red = row.getChildAt(0) as ColorDotView
        val blue = row.getChildAt(1) as ColorDotView

        red.performClick()
        blue.performClick()

        assertEquals(Color.BLUE, input.editText.currentTextColor)
        assertTrue(blue.selected)
        // Red was clicked first, so clicking blue must clear red's selection.
        assertFalse(red.selected)
    }
}
