/*
 * Initializes AppServices with the Robolectric application and asks TempPathBuilder for two resize
 * paths with the same suffix. It expects two distinct files that share one existing directory
 * named resize_bitmap_tmp.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import com.ss.android.ugc.aweme.port.`in`.AppServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Resized template pictures go to fresh files in one existing directory. */
@RunWith(RobolectricTestRunner::class)
class TempPathBuilderTest {

    @Test
    fun eachResizedPictureGetsItsOwnFileInTheResizeDirectory() {
        AppServices.init(RuntimeEnvironment.getApplication())
        val first = File(TempPathBuilder.buildResizeTmpPath(".bmp"))
        val second = File(TempPathBuilder.buildResizeTmpPath(".bmp"))
        assertNotEquals(first, second)
        assertEquals(first.parentFile, second.parentFile)
        assertEquals("resize_bitmap_tmp", first.parentFile!!.name)
        // The test never creates this directory; building a path is expected to.
        assertTrue(first.parentFile!!.isDirectory)
        assertTrue(first.name.endsWith(".bmp"))
    }
}
