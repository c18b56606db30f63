package com.ss.android.ugc.gamora.editor

import android.content.Intent
import android.os.Parcelable
import android.view.View
import java.io.File
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.effect.EditEffectScene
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

/** The toolbar's effect item opens the effect panel: the root scene's effect component shows its scene. */
@RunWith(RobolectricTestRunner::class)
class EffectPanelJoinTest {

    @Test
    fun effectItemShowsTheEffectPanel() {
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)); deleteOnExit() }
        val clip = EditVideoSegment(video.path, video.path, VideoFileInfo(720, 1280, 3000L, 30, 0), null)
        val info = PreviewInfoBuilder(720, 1280).buildPreviewInfo(listOf(clip))
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("extra_edit_preview_info", info as Parcelable).putExtra("creation_id", "fx-1")).setup().get()
        ShadowLooper.idleMainLooper()

        ApiCenter.of(activity).get(EditToolbarViewModel::class.java).toolbarClickEvent.value = 2
        ShadowLooper.idleMainLooper()
        val scene: EditEffectScene = activity.editRootScene.findSceneByTag("EditEffectScene")!!
        assertEquals(View.VISIBLE, scene.view!!.visibility)
    }
}
