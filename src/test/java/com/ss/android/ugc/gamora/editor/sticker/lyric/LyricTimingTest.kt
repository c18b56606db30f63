/*
 * Feeds one time value and then one offset value to the lyric scene's two observers, and checks
 * the in point, start time and out point of the sticker held as the scene's lyric item.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem
import dmt.av.video.LyricOffsetInfo
import dmt.av.video.LyricTimeInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lyrics' timing, then a moved clip start, land on the selected lyric sticker. */
@RunWith(RobolectricTestRunner::class)
class LyricTimingTest {

    @Test
    fun timingAndOffsetMoveTheSelectedStickersClip() {
        val scene = EditLyricStickerScene()
        val sticker = LyricStickerItem.Sticker(3)
        scene.lyricItem = LyricStickerItem(sticker, 10f, 10f)

        LyricTimingObserver(scene).onChanged(LyricTimeInfo(2000, 1.5f, 4000))
        // The in point stays 0, the start lands at 3500, and the out point is 4000 later at 7500,
        // matching the third value passed in.
        assertEquals(listOf(0, 3500, 7500), listOf(sticker.mLyricInPoint, sticker.mLyricStartTime, sticker.mLyricOutPoint))

        // An offset of 1000 pulls both the start and the out point back by 1000, to 2500 and 6500,
        // so the 4000 span is kept.
        LyricOffsetObserver(scene).onChanged(LyricOffsetInfo(1000))
        assertEquals(listOf(2500, 6500), listOf(sticker.mLyricStartTime, sticker.mLyricOutPoint))
    }
}
