package com.ss.android.ugc.gamora.recorder.choosemusic

import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.choosemusic.ChooseMusicActivity
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The record page's choose music opens the chooser over the library; the music picked becomes the shoot's. */
@RunWith(RobolectricTestRunner::class)
class RecordChooseMusicJoinTest {

    @Test
    fun pickedMusicBecomesTheShootsMusic() {
        val service = AppServices.get().musicService()
        val song = AVMusic().apply { musicId = "42"; musicName = "Sunny Day" }
        service.saveMusic(song)
        val path = AppServices.get().musicFileService.getMusicLocalPath(song)
        File(path).apply { parentFile?.mkdirs() }.writeText("audio")
        val record = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = ShortVideoContext()

        RecordChooseMusicScene.show(record, context)

        val request = shadowOf(record).nextStartedActivityForResult.intent
        assertEquals(ChooseMusicActivity::class.java.name, request.component?.className)
        val chooser = Robolectric.buildActivity(ChooseMusicActivity::class.java, request).setup().get()
        val list = shadowOf(chooser).contentView as ListView
        list.performItemClick(null, 0, 0)
        shadowOf(record).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        assertEquals("42", context.musicContext.music?.musicId)
        assertEquals(path, context.mMusicPath)
    }
}
