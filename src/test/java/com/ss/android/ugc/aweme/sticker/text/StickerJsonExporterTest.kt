/*
 * Checks StickerJsonExporter.putStickerData, which appends one entry to a JSONArray from an
 * EditSession's info stickers. Only text stickers are exported, ordered by start time. Each one
 * becomes its textWrapList texts joined by newlines.
 */
package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerJsonExporterTest {
    private fun sticker(type: Int, start: Int, text: String) = InfoSticker().apply {
        this.type = type
        startTime = start
        // Every sticker's extra holds two wrapped lines: the given text, then "b".
        extra = """{"textWrapList":[{"text":"$text"},{"text":"b"}]}"""
    }

    @Test
    fun putStickerDataExportsTextStickersByStartTime() {
        val session = EditSession().apply {
            infoStickerModel = InfoStickerModel("dir").apply {
                stickers.add(sticker(InfoSticker.TYPE_TEXT, 200, "late"))
                stickers.add(sticker(InfoSticker.TYPE_STICKER, 0, "not text"))
                stickers.add(sticker(InfoSticker.TYPE_TEXT, 100, "early"))
            }
        }
        val out = JSONArray()
        StickerJsonExporter.putStickerData(session, out)
        assertEquals(1, out.length())
        // The single entry has type 4. Its data holds "early" (start 100) before "late" (start
        // 200), each followed by a newline and "b"; the non-text sticker is left out.
        assertEquals(4, out.getJSONObject(0).getInt("type"))
        assertEquals("[\"early\\nb\",\"late\\nb\"]", out.getJSONObject(0).getJSONArray("data").toString())
    }
}
