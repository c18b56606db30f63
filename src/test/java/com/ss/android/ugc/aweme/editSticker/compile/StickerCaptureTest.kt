/*
 * Drives StickerCaptureCallable and StickerFilePathResolver on plain views that are measured and
 * laid out by hand. The checks cover the captured bitmap's size and child index, sibling
 * visibility during and after rendering, and the path built from a directory and an index. The
 * first test installs a StickerConfigHolder with a 72 by 128 default before capturing, and its
 * zero-size capture relies on that default.
 */
package com.ss.android.ugc.aweme.editSticker.compile

import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.ss.android.ugc.aweme.editSticker.EditStickerConfig
import com.ss.android.ugc.aweme.editSticker.config.StickerConfigHolder
import com.ss.android.ugc.aweme.sticker.StickerLogHolder
import com.ss.android.ugc.aweme.sticker.StickerToastHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A text sticker is rendered to an image on its own, at the size asked or the editor's default
 * video size, and its file is named by its index.
 */
@RunWith(RobolectricTestRunner::class)
class StickerCaptureTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Views that are never attached to a window get no size unless measured and laid out; EXACTLY
     * specs fix the size and layout places the view at the origin.
     */
    private fun laidOut(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    @Test
    fun stickerIsCapturedAloneAtTheDefaultSize() {
        // The config has to be initialized before call(), because the capture with width and
        // height of 0 is expected to come out at this 72 by 128 default.
        StickerConfigHolder(EditStickerConfig(defaultVideoWidth = 72, defaultVideoHeight = 128))
            .init(context, Gson(), StickerLogHolder, StickerToastHolder)
        val parent = FrameLayout(context)
        val other = View(context)
        val sticker = View(context)
        parent.addView(other)
        parent.addView(sticker)
        laidOut(parent, 200, 300)

        // The sticker was added second, after other, so its child index is 1.
        val result = StickerCaptureCallable(StickerFilePathResolver(), 0, 0, parent, sticker, 0, 0).call() as CaptureResult
        // no size given: the editor's default video size
        assertEquals(72, result.bitmap.width)
        assertEquals(128, result.bitmap.height)
        assertEquals(1, result.childIndex)
        // The sibling hidden for rendering is visible again once the capture is done.
        assertEquals(View.VISIBLE, other.visibility)

        // An explicit 50 by 40 gives a bitmap of exactly that size; the trailing 5, 5 do not
        // change it.
        val sized = StickerCaptureCallable(StickerFilePathResolver(), 50, 40, parent, sticker, 5, 5).call() as CaptureResult
        assertEquals(50, sized.bitmap.width)
        assertEquals(40, sized.bitmap.height)
    }

    @Test
    fun otherChildrenAreHiddenOnlyWhileRendering() {
        val parent = FrameLayout(context)
        val other = View(context)
        val gone = View(context).apply { visibility = View.GONE }
        val sticker = View(context)
        listOf(other, gone, sticker).forEach(parent::addView)
        val seen = ArrayList<Int>()
        // The lambda runs while the sticker is rendered, records each child's visibility at that
        // moment, and returns null as its result.
        StickerFilePathResolver().captureStickerBitmap(parent, sticker) {
            seen += listOf(other.visibility, gone.visibility, sticker.visibility)
            null
        }
        // Only the visible sibling is made INVISIBLE; the GONE child is left GONE and the sticker
        // stays visible.
        assertEquals(listOf(View.INVISIBLE, View.GONE, View.VISIBLE), seen)
        assertEquals(View.VISIBLE, other.visibility)
        // The GONE child returns to GONE, not to VISIBLE, so each child's earlier visibility is
        // restored rather than all being set visible.
        assertEquals(View.GONE, gone.visibility)
    }

    @Test
    fun stickerFilesAreNamedByIndex() {
        assertEquals("/a/b/text_sticker_3.png", StickerFilePathResolver().getStickerFilePath("/a/b", 3))
        // A trailing slash on the directory does not double the separator.
        assertEquals("/a/b/text_sticker_3.png", StickerFilePathResolver().getStickerFilePath("/a/b/", 3))
    }
}
