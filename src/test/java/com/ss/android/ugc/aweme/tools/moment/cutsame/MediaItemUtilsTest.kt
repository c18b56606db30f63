/*
 * Checks replaceMediaItem by id: the matching slot takes the edit's crop and filter but keeps its
 * own clip path, and the call returns the slot index with the item as it stood before the edit; an
 * unknown id or a null list gives null.
 */
package com.ss.android.ugc.aweme.tools.moment.cutsame

import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MediaItemUtilsTest {
    /**
     * Crop and filter default to the full frame and no filter.
     */
    private fun item(id: String, path: String, crop: ItemCrop = ItemCrop(0f, 0f, 1f, 1f), filter: String = "") =
        MediaItem(id, 0, true, "canvas", false, false, 720, 1280, 1000, path, 0, 1f, crop, "video", filter = filter)

    @Test
    fun anEditReplacesTheSlotsLookButKeepsItsClip() {
        val list = mutableListOf(item("a", "a.mp4"), item("b", "b.mp4"))
        val edited = item("b", "other.mp4", ItemCrop(0.1f, 0.2f, 0.9f, 0.8f), "warm")

        val replaced = MediaItemUtils.replaceMediaItem(list, edited)

        assertEquals(1, replaced!!.first)
        assertEquals("b.mp4", replaced.second.path)
        assertEquals("", replaced.second.filter)
        assertEquals("b.mp4", list[1].path)
        assertEquals("warm", list[1].filter)
        assertEquals(ItemCrop(0.1f, 0.2f, 0.9f, 0.8f), list[1].crop)
        assertNull(MediaItemUtils.replaceMediaItem(list, item("z", "z.mp4")))
        assertNull(MediaItemUtils.replaceMediaItem(null, edited))
    }
}
