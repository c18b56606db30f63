/*
 * Hosts an EditRootScene in a plain activity with a VideoEditor placed in the activity's
 * EditViewModel beforehand. The session's multi-edit flag decides whether the root adds the
 * multi-edit video scene. When it does, the scene's presenter must hold that editor, and the
 * component resolved from the root's logic container must share the same presenter.
 */
package com.ss.android.ugc.gamora.editor.multiedit

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.NavigationSceneUtils
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.MultiEditProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A multi-edit session: the root scene makes the multi-edit component, which binds the editor's video editor to its presenter. */
@RunWith(RobolectricTestRunner::class)
class MultiEditJoinTest {

    /**
     * Returns the root scene and the editor that was put into the activity's view model before the
     * root was set up.
     */
    private fun host(multiEdit: Boolean): Pair<EditRootScene, VideoEditor> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = VideoEditor(activity.cacheDir.path)
        // Set before the navigation setup, so the editor is already there when the root builds its
        // components.
        ViewModelProvider(activity).get(EditViewModel::class.java).videoEditor.value = editor
        // Only this flag differs between the two tests.
        val scene = EditRootScene(EditSession().apply { isUseMultiEdit = multiEdit })
        // The factory hands over this exact root instance when asked for EditRootScene's class
        // name.
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene::class.java, null) { _, name, _ ->
            if (EditRootScene::class.java.name == name) scene else null
        }
        return scene to editor
    }

    @Test
    fun multiEditSessionBindsTheEditorToThePresenterAndShowsTheScene() {
        val (scene, editor) = host(true)
        val videoScene = scene.findSceneByTag<MultiEditVideoScene>("MultiEditVideoScene")
        assertSame(editor, videoScene.presenter.videoEditor)
        assertEquals(View.VISIBLE, videoScene.view.visibility)
        // Wraps the root's default logic container in a ContainerApi, the form the provider takes.
        val logic = object : ContainerApi {
            override fun getDiContainer(): ObjectContainer = scene.logicContainer!!.defaultContainer!!
        }
        // The provider resolves the view model from that container, and its presenter must be the
        // scene's own.
        assertSame(videoScene.presenter, (MultiEditProvider(logic).invoke() as MultiEditViewModel).presenter)
    }

    @Test
    fun singleClipSessionHasNoMultiEdit() {
        // With the flag off, no multi-edit scene is added at all.
        val (scene, _) = host(false)
        assertNull(scene.findSceneByTag<MultiEditVideoScene>("MultiEditVideoScene"))
    }
}
