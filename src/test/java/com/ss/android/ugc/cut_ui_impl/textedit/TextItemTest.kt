/*
 * Maps segments parsed from JSON to text items. It checks that an item's times, text state and
 * edits follow its segment, and that no segments give null.
 */
package com.ss.android.ugc.cut_ui_impl.textedit

import com.ss.android.ugc.cutsame.model.autogen.TextSegment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing a template's texts: each text item tracks its edit against the template's text. */
@RunWith(RobolectricTestRunner::class)
class TextItemTest {

    @Test
    fun editsReachTheSegmentAndCountAsChanges() {
        // One segment whose text and current_text match, so the item starts unchanged.
        val segments = TextSegment.listFromJson(
            "[{\"material_id\":\"t1\",\"text\":\"Hello\",\"current_text\":\"Hello\",\"start_time\":1000,\"duration\":2000}]"
        )!!.toList()
        val item = TextItemMapper.toTextItems(segments)!!.single()
        assertEquals(1000L, item.startTime)
        assertEquals(3100L, item.endTime)
        assertTrue(item.hasText())
        assertFalse(item.isTextChanged())

        // A null edit leaves the item unchanged, while a real edit marks it changed and is written
        // through to the segment's currentText.
        item.setEditedText(null)
        assertFalse(item.isTextChanged())

        item.setEditedText("Bye")
        assertTrue(item.isTextChanged())
        assertEquals("Bye", segments[0].currentText)
    }

    @Test
    fun noSegmentsGiveNoItems() {
        // Both an empty list and null give null rather than an empty list.
        assertNull(TextItemMapper.toTextItems(emptyList()))
        assertNull(TextItemMapper.toTextItems(null))
    }
}
