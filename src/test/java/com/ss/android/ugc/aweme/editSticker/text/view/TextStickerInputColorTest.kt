package com.ss.android.ugc.aweme.editSticker.text.view

import android.graphics.Color
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A swatch tapped in the text input's colour strip colours the typed text. */
@RunWith(RobolectricTestRunner::class)
class TextStickerInputColorTest {
    @Test
    fun aTappedSwatchColoursTheText() {
        val layout = TextStickerInputLayout(RuntimeEnvironment.getApplication())
        layout.colorSelectLayout.setColors(intArrayOf(Color.WHITE, Color.RED))

        val strip = (layout.colorSelectLayout.scrollView.getChildAt(0) as ViewGroup)
        strip.getChildAt(1).performClick()

        assertEquals(Color.RED, layout.editText.currentTextColor)
    }
}
