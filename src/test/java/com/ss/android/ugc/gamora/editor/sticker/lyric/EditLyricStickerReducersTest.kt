/*
 * Applies the lyric panel's reducers as plain functions to a state whose default colour is 7 and
 * checks the copy each one returns, with no Android runtime involved.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.ui_component.UiProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lyric panel's colour and border reducers: a missing colour is 0, a missing default stays. */
class EditLyricStickerReducersTest {

    @Test
    fun colourWithoutValueIsZeroWhileDefaultColourKeepsNull() {
        val start = EditLyricStickerState(defaultColor = 7)

        assertEquals(0, SetColor(null).invoke(start).color!!.value)
        assertEquals(0xFF00FF, SetColor(0xFF00FF).invoke(start).color!!.value)
        // SetDefaultColor(null) leaves the default null, unlike SetColor(null), which yields a
        // colour value of 0.
        assertNull(SetDefaultColor(null).invoke(start).defaultColor)
        assertTrue(ResetBorder.invoke(start).bgBorder is UiProperties.Empty)
        // ResetBorder empties the border but keeps the default colour of 7 untouched.
        assertEquals(7, ResetBorder.invoke(start).defaultColor)
    }
}
