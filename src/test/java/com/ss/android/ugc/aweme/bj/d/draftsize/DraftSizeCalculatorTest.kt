/*
 * Tests DraftSizeCalculator on drafts built from files of known byte counts under the app's files
 * directory. file writes a zero-filled file of a given size and returns its path, and sizeOf runs
 * a fresh calculator on one draft. The first test saves a video draft through DraftStore and sizes
 * the draft read back, with and without the mixed-import flag. The second sizes an unsaved photo
 * movie draft and an empty Draft.
 */
package com.ss.android.ugc.aweme.bj.d.draftsize

import com.ss.android.ugc.aweme.app.TestShortVideoApplication
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.port.`in`.DraftStore
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewDefaults
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** A draft's size, read back from the draft store: its JSON, clips, resources, effects and covers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestShortVideoApplication::class)
class DraftSizeCalculatorTest {
    private lateinit var dir: File

    @Before
    fun setUp() {
        AppServices.init(RuntimeEnvironment.getApplication())
        dir = RuntimeEnvironment.getApplication().filesDir
    }

    /**
     * Creating the parent directories lets nested names such as res/sub/b be written in a single
     * call.
     */
    private fun file(name: String, bytes: Int): String =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }.path

    private fun sizeOf(draft: Draft): Long = DraftSizeCalculator().apply { setDraft(draft) }.getTotalSize()

    @Test
    fun storedVideoDraftCountsItsFilesAndAnAlbumAlsoItsCoverModel() {
        file("ws/draft.json", 5)
        val draft = Draft()
        draft.mediaFilePath = file("media.mp4", 10)
        draft.mediaInfo = EditSession().apply {
            workspace = File(dir, "ws").path
            previewInfo = EditPreviewInfo(mutableListOf(EditVideoSegment(file("clip.mp4", 20), file("clip.wav", 3),
                VideoFileInfo(1, 1, 1, 30))), 1, 1, 0, 0, PreviewDefaults())
        }
        file("res/a", 7); file("res/sub/b", 8)
        draft.resourceInfo = Draft.ResourceInfo().apply { resourceDir = File(dir, "res").path }
        file("fx/e", 4)
        draft.effectListModel = Draft.EffectListModel().apply {
            // The three points are a null entry, a point with no resDir and a point whose resDir
            // holds the 4-byte file e.
            effectPointModels = listOf(null, Draft.EffectPoint(), Draft.EffectPoint().apply { resDir = File(dir, "fx").path })
        }
        draft.coverPath = file("cover.png", 6)
        draft.coverModel = Draft.CoverModel().apply { coverPath = file("album_cover.png", 100) }
        DraftStore().saveDraft(draft, false)

        val stored = DraftStore().getAllDrafts().single()
        // The total adds the 5-byte draft.json, the 10-byte media, the 20-byte clip and the 3-byte
        // audio. It adds 15 for the resource directory counted through its subfolder (a is 7,
        // sub/b is 8), 4 for the one effect point with a resDir, and 6 for the cover. The album
        // cover's 100 bytes are left out.
        assertEquals(5L + 10 + 20 + 3 + 15 + 4 + 6, sizeOf(stored))
        // With isVideoImageMixFastImport on, the cover model's 100-byte file is counted as well.
        stored.mediaInfo.isVideoImageMixFastImport = true
        assertEquals(5L + 10 + 20 + 3 + 15 + 4 + 6 + 100, sizeOf(stored))
    }

    @Test
    fun photoMovieDraftCountsItsMovieFilesAndAnEmptyDraftNothing() {
        val draft = Draft()
        draft.photoMovieContext = PhotoMovieContext().apply {
            mOutputVideoPath = file("movie.mp4", 30)
            mMusicPath = file("music.mp3", 9)
            // The filter path is set to the directory holding f, not to the file itself.
            mFilterPath = file("filter/f", 2).let { File(it).parent }
        }
        draft.coverPath = file("cover.png", 6)
        // The total is 30 + 9 + 2: the movie, the music and the filter directory with its 2-byte
        // file. The 6-byte cover is not counted for this photo movie draft.
        assertEquals(30L + 9 + 2, sizeOf(draft))
        // A draft with no paths set sizes to 0.
        assertEquals(0L, sizeOf(Draft()))
    }
}
