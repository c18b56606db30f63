/*
 * Records both listeners' calls in a single list in the order they arrive. Two typed lines are
 * set, StyleOnClickListener is fired with the gradient button as the clicked view, and the test
 * compares the list.
 */
package com.ss.android.ugc.aweme.editSticker.text.view

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Switching the text style on tells the editor the switch, then the typed lines as the sticker's
 * text.
 */
@RunWith(RobolectricTestRunner::class)
class TextStickerInputLayoutTest {
    @Test
    fun styleOnTellsTheSwitchThenTheTypedLines() {
        val layout = TextStickerInputLayout(RuntimeEnvironment.getApplication())
        val events = mutableListOf<Any>()
        layout.styleSwitchListener = object : TextStickerInputLayout.StyleSwitchListener {
            override fun onStyleSwitched(styleOn: Boolean) { events.add(styleOn) }
        }
        layout.textChangeListener = object : TextStickerInputLayout.TextChangeListener {
            override fun onTextChanged(textWraps: List<TextStickerTextWrap>) { events.add(textWraps) }
        }
        // Setting the text here adds no event, because the expected list starts with the switch.
        layout.setText("first\nsecond")

        StyleOnClickListener(layout).onClick(layout.gradientButton)

        // The Boolean comes before the text list, and the newline splits the text into one wrap
        // per line.
        assertEquals(listOf(true, listOf(TextStickerTextWrap("first"), TextStickerTextWrap("second"))), events)
    }
}
