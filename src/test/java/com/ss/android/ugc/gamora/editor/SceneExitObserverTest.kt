/*
 * Checks that hiding a toolbar panel, here the clip scene, returns the page to its normal state.
 * The test first mimics an open panel, with the preview paused and edit views hidden, and runs
 * queued work. Then it hides the panel and checks the preview's playing value and the view model's
 * toolbarVisible.
 */
package com.ss.android.ugc.gamora.editor

import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.scene.NavigationSceneUtils
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.preview.EditPreviewView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A toolbar panel that closes gives the page back: the toolbar shows and the preview plays again. */
@RunWith(RobolectricTestRunner::class)
class SceneExitObserverTest {

    @Test
    fun closingAPanelShowsTheToolbarAndPlaysThePreview() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = EditRootScene(EditSession())
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene::class.java, null) { _, name, _ ->
            if (EditRootScene::class.java.name == name) scene else null
        }
        // The preview's API comes from the activity's ApiCenter once the scene is hosted.
        val preview = ApiCenter.of(activity).get(EditPreviewView::class.java)
        scene.getClipScene().setVisible(true)
        scene.setPreviewPlaying(false)
        scene.setEditViewsVisible(false)
        ShadowLooper.idleMainLooper()

        // Only hiding the panel happens between the two idles, so that step alone must bring back
        // playback and the toolbar.
        scene.getClipScene().setVisible(false)
        ShadowLooper.idleMainLooper()
        assertEquals(true, preview.getPlayingState().value)
        assertEquals(true, scene.editViewModel.withState { it.toolbarVisible })
    }
}
