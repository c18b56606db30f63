/*
 * Builds the editor's root scene around an EditSession inside a Robolectric activity and checks
 * which toolbar views it shows. A default session gets the bottom bar with a quick-publish button,
 * and a click on that button sets the shared EditViewModel's shortcut-publish event. A
 * simple-shoot session gets a save-local view and no next-step view in the bottom bar.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The editor's toolbar: the story bars by default, the simple-shoot bars in simple mode; quick publish asks to publish. */
@RunWith(RobolectricTestRunner::class)
class StoryToolbarJoinTest {

    /**
     * Installs the prepared EditRootScene as the activity's navigation root, so the scene runs
     * with the session the test set up.
     */
    private fun host(session: EditSession): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = EditRootScene(session)
        // The factory returns the prepared scene only for EditRootScene's class name and null for
        // any other name.
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene::class.java, null) { _, name, _ ->
            if (EditRootScene::class.java.name == name) scene else null
        }
        return activity
    }

    @Test
    fun storyBottomBarQuickPublishAsksToPublish() {
        val activity = host(EditSession())
        val bottomBar = activity.findViewById<View>(R.id.scene_bottom_bar)
        val quickPublish = bottomBar.findViewById<View>(R.id.quick_publish)
        // The view model comes from the activity's store, so it is the same instance that the
        // bar's click handler writes to.
        val viewModel = ViewModelProvider(activity)[EditViewModel::class.java]
        // Before the click the event is null, so the non-null value afterwards can only come from
        // the click.
        assertNull(viewModel.withState { it.shortCutPublishEvent })
        quickPublish.performClick()
        assertNotNull(viewModel.withState { it.shortCutPublishEvent })
    }

    @Test
    fun simpleShootModeGetsTheSimpleBars() {
        val activity = host(EditSession().apply { isSimpleShootMode = true })
        assertNotNull(activity.findViewById<View>(R.id.save_local))
        // In simple-shoot mode the bottom bar exists but holds no next-step view.
        assertNull(activity.findViewById<View>(R.id.scene_bottom_bar).findViewById<View>(R.id.next_step))
    }
}
