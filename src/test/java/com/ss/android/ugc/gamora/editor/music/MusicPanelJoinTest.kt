/*
 * Saves one song with a local file, opens the real editor on a 6000 ms video and picks the song
 * from the music panel's list. It then checks the song's path on the editor, the publish model and
 * the publish manager, and that the publish page started by next step carries it in its session.
 * The main looper is idled after each click so posted work has finished before anything is read.
 */
package com.ss.android.ugc.gamora.editor.music

import android.view.View
import android.widget.ListView
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivityTest
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The toolbar's music item (shown in the title bar's style 2) opens the music panel over the library; the song picked there is the edit's music on to the publish page. */
@RunWith(RobolectricTestRunner::class)
class MusicPanelJoinTest {

    /**
     * Clears the mocked title bar style so it does not carry into other tests.
     */
    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun theSongPickedInThePanelPlaysAndGoesOnWithTheEdit() {
        // Value 2 selects the title bar style in which the toolbar shows the music item.
        ABMockManager.getInstance().setValue("edit_page_ui_adjustment", 2)
        val song = AVMusic().apply { musicId = "7"; musicName = "Rain"; duration = 9000 }
        // Saved through the music service so the library lists it as the panel's first entry.
        AppServices.get().musicService().saveMusic(song)
        val songPath = AppServices.get().musicFileService.getMusicLocalPath(song)
        // Writes a file at the path the music file service reports for the song, creating parent
        // folders first.
        File(songPath).apply { parentFile?.mkdirs() }.writeText("audio")
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(6000))
        val editor = activity.editorData.value!!

        // Clicks the toolbar item with this id, then idles so the music scene is attached.
        VEVideoPublishEditActivityTest.toolbarItem(activity, 2131565720).performClick()
        ShadowLooper.idleMainLooper()
        val preview = activity.editRootScene.findSceneByTag<EditMusicScene>("MusicScene")!!.preview()
        val list = preview.musicContainer.getChildAt(0) as ListView
        // Position 0 picks the first list entry, the saved song.
        list.performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()

        assertEquals(songPath, editor.musicPath)
        // The volume read for the music track must be exactly 1, with a delta of 0.
        assertEquals(1f, editor.veEditor.getTrackVolume(editor.musicTrack, 1), 0f)
        assertEquals(songPath, activity.publishModel.mMusicPath)
        assertEquals("7", PublishManager.inst().currentMusic.musicId)

        // The next step button leads on to the publish page.
        activity.editRootScene.findViewById<View>(com.ss.android.ugc.aweme.R.id.next_step).performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric records the intent of the last activity started instead of launching it.
        val next = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(VideoPublishActivity::class.java.name, next.component!!.className)
        // The publish page gets the session as a serializable extra under "args", and that session
        // keeps the picked music path.
        assertEquals(songPath, (next.getSerializableExtra("args") as EditSession).mMusicPath)
    }
}
