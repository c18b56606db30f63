/*
 * Checks the path from the record page's choose-music button to the shoot's music. The test saves
 * one song with a local file, launches the record activity, and clicks the button. It then builds
 * the chooser from the intent that was started for a result, picks its first row, and passes the
 * chooser's result back to the record activity. The shoot context must then hold the song and its
 * local path, and the button must show the song's name and singer. An After method clears the
 * current music.
 */
package com.ss.android.ugc.gamora.recorder.choosemusic

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.ChooseMusicActivity
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The record page's choose-music button opens the chooser over the library; the music picked becomes the
 * shoot's music (its path is what the page's Next hands the editor) and the button shows its name.
 */
@RunWith(RobolectricTestRunner::class)
class RecordChooseMusicJoinTest {
    @After
    fun noCurrentMusic() = PublishManager.getInstance().setCurrentMusic(null)

    @Test
    fun pickedMusicBecomesTheShootsMusic() {
        val service = AppServices.get().musicService()
        val song = AVMusic().apply { musicId = "42"; name = "Sunny Day"; singer = "Band" }
        service.saveMusic(song)
        val path = AppServices.get().musicFileService.getMusicLocalPath(song)
        // Writes a file at the path given by the music file service; the test later expects
        // exactly this path as the shoot's music path.
        File(path).apply { parentFile?.mkdirs() }.writeText("audio")
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        val record = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        val button = record.findViewById<TextView>(R.id.tv_choose_music)
        // Before a pick, the button shows the default choose-music text.
        assertEquals(record.getString(R.string.choose_music), button.text.toString())

        button.performClick()

        // The click must start an activity for a result; the chooser is then built from that same
        // intent.
        val request = shadowOf(record).nextStartedActivityForResult.intent
        assertEquals(ChooseMusicActivity::class.java.name, request.component?.className)
        val chooser = Robolectric.buildActivity(ChooseMusicActivity::class.java, request).setup().get()
        val list = shadowOf(chooser).contentView as ListView
        // The saved song is expected in the chooser's first row.
        list.performItemClick(null, 0, 0)
        // Passes the chooser's result code and intent back to the record activity, as the system
        // would when the chooser finishes.
        shadowOf(record).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("42", record.shortVideoContext.musicContext.music?.musicId)
        assertEquals(path, record.shortVideoContext.mMusicPath)
        // The button joins the name and the singer with a hyphen: "Sunny Day" and "Band" give
        // "Sunny Day-Band".
        assertEquals("Sunny Day-Band", button.text.toString())
    }
}
