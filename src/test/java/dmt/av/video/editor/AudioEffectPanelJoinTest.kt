package dmt.av.video.editor

import android.content.Intent
import android.os.Parcelable
import android.view.View
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.ApiCenter
import com.bytedance.creativex.editor.AudioEffectParam
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.EditAudioEffectScene
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The toolbar's voice item opens the audio effect panel; a picked effect is prepared on the page's editor. */
@RunWith(RobolectricTestRunner::class)
class AudioEffectPanelJoinTest {

    @Test
    fun voiceItemOpensThePanelAndAPickedEffectIsPrepared() {
        // The engine prepares the effect from the clip's sound: a file it can read.
        val sound = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)); deleteOnExit() }
        val clip = EditVideoSegment(sound.path, sound.path, VideoFileInfo(720, 1280, 3000L, 30, 0), null)
        val info = PreviewInfoBuilder(720, 1280).buildPreviewInfo(listOf(clip))
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("extra_edit_preview_info", info as Parcelable).putExtra("creation_id", "ae-1")).setup().get()
        ShadowLooper.idleMainLooper()
        val effect = AudioEffectParam()
        activity.publishModel.veAudioEffectParam = effect

        ApiCenter.of(activity).get(EditToolbarViewModel::class.java).toolbarClickEvent.value = 6
        ShadowLooper.idleMainLooper()
        val scene: EditAudioEffectScene = activity.editRootScene.findSceneByTag("EditAudioEffectScene")
        assertEquals(View.VISIBLE, scene.contentView!!.visibility)

        // The row lists "None" and the edit's effect; tapping the effect prepares it.
        val row = scene.recyclerView!!
        row.measure(0, 0); row.layout(0, 0, 1000, 200)
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            if (activity.videoEditor.liveData.value != null) break
            Thread.sleep(20)
        }
        assertSame(effect, activity.videoEditor.liveData.value)
    }
}
