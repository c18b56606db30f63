/*
 * Uses the music service from AppServices under Robolectric. One test saves two musics and finds
 * them by id, by a name search and by the local path that the music file service derives. Another
 * downloads a music that has no url, and a third reopens a photo movie draft and checks that the
 * started publish page carries the library music, then cancels a load callback.
 */
package com.ss.android.ugc.aweme.tools.music

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.photomovie.PhotoMoviePublishActivity
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.port.`in`.MusicService
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.draft.PhotoMovieMusicDraftProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import java.io.File

/**
 * The music service: music kept in the library is found again by id (the lyric check), by name
 * (the stick-point search) and by its file (the list conversion); a music without a url fails to
 * download.
 */
@RunWith(RobolectricTestRunner::class)
class AnotherMusicServiceImplTest {
    private val service = AppServices.get().musicService()

    /**
     * The lyric url is built from the id, so the lookup by id is checked through it: id 42 gives a
     * url ending in 42.lrc.
     */
    private fun music(id: String, title: String) = AVMusic().apply {
        musicId = id
        musicName = title
        lrcUrl = "https://lyrics/$id.lrc"
    }

    @Test
    fun keptMusicIsFoundByIdByNameAndByItsFile() {
        assertTrue(service.isReady())
        service.saveMusic(music("42", "Sunny Day"))
        service.saveMusic(music("43", "Rain"))

        assertEquals("https://lyrics/42.lrc", service.queryMusic("42", true, 10, 0)?.lrcUrl)
        assertNull(service.queryMusic("", true, 10, 0))
        // The search matches part of the title without regard to case: sunny finds Sunny Day and
        // not Rain.
        assertEquals(listOf("42"), service.searchMusicList(0, null, "sunny", null).map { it.musicId })

        // The file written at music 43's derived path is the one the model below points to;
        // conversion is expected to map that path back to id 43.
        File(AppServices.get().musicFileService.getMusicLocalPath(music("43", "Rain"))).writeText("audio")
        val model = MusicModel().apply { localPath = AppServices.get().musicFileService.getMusicLocalPath(music("43", "Rain")) }
        assertEquals("43", service.convertMusicList(listOf(model)).single().musicId)
    }

    @Test
    fun musicWithoutUrlFailsToDownload() {
        var failed = false
        // failed is checked right after this call, so the failure must be reported before
        // downloadMusic returns.
        service.downloadMusic(AppServices.getContext(), AVMusic(), 0, false, object : MusicService.MusicDownloadCallback {
            override fun onDownloadFailed(activity: Context, music: AVMusic, ex: Exception?, isAutoDownload: Boolean) {
                failed = true
            }

            override fun onDownloadSuccess(path: String?, isAutoDownload: Boolean) {}
        })
        assertTrue(failed)
        assertTrue(!service.isDownloading())
    }

    @Test
    fun aPhotoMovieDraftReopensWithTheLibraryMusic() {
        service.saveMusic(music("42", "Sunny Day"))
        val draft = Draft().apply { photoMovieContext = PhotoMovieContext() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The publish page is expected to start within this call, with the library music in the
        // photo movie context it passes on.
        PhotoMovieMusicDraftProvider(activity, draft).startLoadingMusic()

        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(PhotoMoviePublishActivity::class.java.name, started.component?.className)
        val movie = started.getSerializableExtra(PhotoMoviePublishActivity.EXTRA_PHOTO_MOVIE_CONTEXT) as PhotoMovieContext
        assertEquals(listOf("Sunny Day"), movie.mMusicList.map { it.musicName })

        val cancelled = service.createLoadCallback(object : IAnotherMusicService.MusicLoadCallback {
            override fun onFailure(e: Exception, loadPath: String) {}
            override fun onLoaded(list: List<AVMusic>, loadPath: String) {}
        })
        // Cancelled before any result arrives, the callback is expected to decline events.
        cancelled.onCancel()
        assertFalse(cancelled.handleEvent())
    }
}
