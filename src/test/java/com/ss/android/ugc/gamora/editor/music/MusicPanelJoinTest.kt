package com.ss.android.ugc.gamora.editor.music

import android.content.Intent
import android.os.Parcelable
import android.widget.ListView
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The toolbar's music item opens the music panel over the library; a music chosen there plays on the editor. */
@RunWith(RobolectricTestRunner::class)
class MusicPanelJoinTest {

    @Test
    fun musicChosenInThePanelIsAddedToTheEditor() {
        val song = AVMusic().apply { musicId = "7"; musicName = "Rain" }
        AppServices.get().musicService().saveMusic(song)
        File(AppServices.get().musicFileService.getMusicLocalPath(song)).apply { parentFile?.mkdirs() }.writeText("audio")
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)); deleteOnExit() }
        val clip = EditVideoSegment(video.path, video.path, VideoFileInfo(720, 1280, 3000L, 30, 0), null)
        val info = PreviewInfoBuilder(720, 1280).buildPreviewInfo(listOf(clip))
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("extra_edit_preview_info", info as Parcelable).putExtra("creation_id", "music-1")).setup().get()
        ShadowLooper.idleMainLooper()

        ApiCenter.of(activity).get(EditToolbarViewModel::class.java).toolbarClickEvent.value = 1
        ShadowLooper.idleMainLooper()
        val preview = activity.editRootScene.findSceneByTag<EditMusicScene>("MusicScene")!!.preview()
        val list = preview.musicContainer.getChildAt(0) as ListView
        val editor = preview.videoEditor
        val tracks = { (0 until 8).count { editor.setTrackVolume(it, 1, 1f) } }
        val before = tracks()
        list.performItemClick(null, 0, 0)

        assertEquals(1, list.adapter.count)
        assertEquals(before + 1, tracks())
    }
}
