package com.ss.android.ugc.gamora.editor.subtitle

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditRootScene
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The editor's subtitles: the root scene registers the component, and its api shows the subtitle scene. */
@RunWith(RobolectricTestRunner::class)
class EditSubtitleJoinTest {

    @Test
    fun subtitleApiShowsItsScene() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = EditRootScene(EditSession())
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene::class.java, null) { _, name, _ ->
            if (EditRootScene::class.java.name == name) root else null
        }
        ApiCenter.of(activity).get(SubtitleViewModelContract::class.java).showDefaultState()
        val scene = root.findSceneByTag<Scene>("EditSubtitleScene")
        assertEquals(View.VISIBLE, scene!!.view.visibility)
    }
}
