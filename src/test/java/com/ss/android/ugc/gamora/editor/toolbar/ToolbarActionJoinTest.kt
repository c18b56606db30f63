/*
 * Opens the video edit activity under Robolectric and checks the toolbar end to end. Clicking an
 * item opens its panel scene, a guide bubble appears for a user who has read no guide, and the
 * choose-music pill opens the music scene and takes the name of the song picked there. Items are
 * found by content description, and scenes by tag on the activity's edit root scene. The looper is
 * idled after each step because clicks post their work to the main thread. An After method clears
 * the experiment mocks and the current music that some tests set.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.gamora.editor.filter.EditFilterScene
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelScene
import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.gamora.editor.prompt.PromptTypeHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivityTest
import com.ss.android.ugc.gamora.editor.music.EditMusicScene
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The edit page's toolbar: a click on an item runs its action (ToolbarComponent, ToolbarClickHandler). */
@RunWith(RobolectricTestRunner::class)
class ToolbarActionJoinTest {

    @Test
    fun filterItemClickOpensTheFilterPanel() {
        // Each test passes its own creation_id, so the activities do not share a creation.
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "t-1")).setup().get()
        // Runs the posted setup work so the toolbar items exist before they are searched.
        ShadowLooper.idleMainLooper()
        val items = activity.editRootScene.findViewById<ViewGroup>(R.id.toolbar_items)
        // Item 3 is the filter item; its view is told apart by its label.
        items.children.first { it.contentDescription == activity.getString(2131573335) }.performClick()
        ShadowLooper.idleMainLooper()

        // The panel scene is found by the tag it was added under; its root must be visible after
        // the click.
        val scene: EditFilterScene = activity.editRootScene.findSceneByTag("EditFilterScene")
        assertEquals(View.VISIBLE, scene.findViewById<View>(R.id.edit_filter_root).visibility)
    }

    @Test
    fun stickerItemClickShowsTheStickerPanel() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "t-2")).setup().get()
        ShadowLooper.idleMainLooper()
        val items = activity.editRootScene.findViewById<ViewGroup>(R.id.toolbar_items)
        // Item 4 is the sticker item.
        items.children.first { it.contentDescription == activity.getString(2131568771) }.performClick()
        ShadowLooper.idleMainLooper()

        // A visible root view on the tagged scene shows that the sticker panel opened.
        val scene: EditStickerPanelScene = activity.editRootScene.findSceneByTag("EditStickerPanelScene")
        assertEquals(View.VISIBLE, scene.view.visibility)
    }

    @After
    fun clear() {
        // Runs after every test so the experiment value and current music set here do not leak
        // into the next test.
        ABMockManager.getInstance().clear()
        PublishManager.inst().setCurrentMusic(null)
    }

    @Test
    fun aGuideBubbleShowsOnAToolbarItem() {
        // A user who has read no guide yet.
        PromptTypeHelper.PromptType.values().forEach { Keva.getRepo("edit_guide").storeBoolean("prior_guide_" + it.tag, false) }
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(3000))
        // Advances the main looper clock by one second and runs everything due, so a bubble posted
        // with a delay can show.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Reads the popup window most recently shown in the application; that is the guide bubble.
        val bubble = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(bubble.isShowing)
    }

    @Test
    fun theChooseMusicPillOpensTheMusicPanel() {
        // The experiment value is set before the activity is built, so the page is created with
        // it.
        ABMockManager.getInstance().setValue("edit_page_ui_adjustment", 1)
        // Each song uses one string as its id, name and music name, so the list row can later be
        // matched by that string.
        val songs = listOf("Rain song", "Sun song").map { AVMusic().apply { musicId = it; name = it; musicName = it } }
        songs.forEach { AppServices.get().musicService().saveMusic(it)
            // Writes a file at each song's local path, with the parent directories created first.
            File(AppServices.get().musicFileService.getMusicLocalPath(it)).apply { parentFile?.mkdirs() }.writeText("audio") }
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(3000))
        val pill = activity.editRootScene.findViewById<TextView>(R.id.tv_choose_music)
        pill.performClick()
        ShadowLooper.idleMainLooper()
        // The double-bang fails the test at once if no MusicScene tag was added.
        val scene = activity.editRootScene.findSceneByTag<EditMusicScene>("MusicScene")!!
        assertTrue(scene.view.isShown)

        // The song picked in the panel names the pill.
        val list = scene.preview().musicContainer.getChildAt(0) as ListView
        // The row is found by matching its item to "Sun song" rather than by a fixed position, so
        // list order does not matter.
        list.performItemClick(null, (0 until list.count).first { list.getItemAtPosition(it) == "Sun song" }, 0)
        ShadowLooper.idleMainLooper()
        // After the pick, the pill's text is the picked song's name.
        assertEquals("Sun song", pill.text.toString())
    }
}
