/*
 * Writes a file into the app's files directory, records its path under music_1 in MusicPathCache,
 * and resolves that key through MusicPathResolver. The resolver must return the path while the
 * file exists, and an empty string once the file is deleted or for a key never saved.
 */
package com.ss.android.ugc.aweme.port.`in`

import com.ss.android.ugc.aweme.app.TestShortVideoApplication
import com.ss.android.ugc.aweme.sticker.MusicPathResolver
import com.ss.android.ugc.aweme.sticker.storage.MusicPathCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** A sticker's music resolves through the host's music path provider to the file saved for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestShortVideoApplication::class)
class CameraClientTest {
    @Test
    fun stickerMusicResolvesToTheSavedFileOrNothing() {
        val file = File(CameraClient.getApplication().filesDir, "music_1.mp3").apply { writeText("x") }
        MusicPathCache.saveMusicPath("music_1", file.absolutePath)

        assertEquals(file.absolutePath, MusicPathResolver("music_1"))
        // The cache entry is left in place when the file is deleted, so the empty result below
        // depends on the file being gone from disk.
        file.delete()
        assertEquals("", MusicPathResolver("music_1"))
        assertEquals("", MusicPathResolver("music_2"))
    }
}
