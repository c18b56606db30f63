/*
 * Drives PhotoMovieCoverCallback with a PhotoMovieContext that holds image paths, then waits for
 * its answer on the main looper. A bitmap written to a temporary folder shows which picture
 * becomes the cover.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap
import android.os.Looper
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The photo-movie cover request answers with the movie's first picture, or null when it has none.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoMovieCoverCallbackTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun coverOf(images: List<String>): Any? {
        val context = PhotoMovieContext().apply { mImageList = images }
        // The sentinel tells "no answer yet" apart from a null answer, which the empty-list test
        // expects.
        var result: Any? = "not answered"
        PhotoMovieCoverCallback(context) { result = it }.invoke()
        val deadline = System.currentTimeMillis() + 5000
        // Idles the main looper every 10 ms for up to 5 s so that answers posted there are
        // delivered. On timeout the sentinel is returned, and the cast or assertNull fails.
        while (result == "not answered" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun coverIsTheFirstPicture() {
        val picture = File(folder.root, "first.png")
        picture.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // second.png is never written; the 4 by 3 size expects the cover decoded from the first
        // path.
        val cover = coverOf(listOf(picture.path, File(folder.root, "second.png").path)) as Bitmap
        assertEquals(4, cover.width)
        assertEquals(3, cover.height)
    }

    @Test
    fun movieWithoutPicturesGetsNoCover() {
        assertNull(coverOf(emptyList()))
    }
}
