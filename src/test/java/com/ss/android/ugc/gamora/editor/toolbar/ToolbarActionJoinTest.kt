package com.ss.android.ugc.gamora.editor.toolbar

import android.content.Intent
import android.view.View
import android.view.ViewGroup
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

/** The edit page's toolbar: a click on an item runs its action (ToolbarComponent, ToolbarActionLambda). */
@RunWith(RobolectricTestRunner::class)
class ToolbarActionJoinTest {

    @Test
    fun filterItemClickOpensTheFilterPanel() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "t-1")).setup().get()
        ShadowLooper.idleMainLooper()
        val items = activity.editRootScene.findViewById<ViewGroup>(R.id.toolbar_items)
        // Item 3 is the filter item; its view is told apart by its label.
        items.children.first { it.contentDescription == activity.getString(2131573335) }.performClick()
        ShadowLooper.idleMainLooper()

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

        val scene: EditStickerPanelScene = activity.editRootScene.findSceneByTag("EditStickerPanelScene")
        assertEquals(View.VISIBLE, scene.view.visibility)
    }

    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun aGuideBubbleShowsOnAToolbarItem() {
        // A user who has read no guide yet.
        PromptTypeHelper.PromptType.values().forEach { Keva.getRepo("edit_guide").storeBoolean("prior_guide_" + it.tag, false) }
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(3000))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val bubble = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(bubble.isShowing)
    }

    @Test
    fun theChooseMusicPillOpensTheMusicPanel() {
        ABMockManager.getInstance().setValue("edit_page_ui_adjustment", 1)
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(3000))
        activity.editRootScene.findViewById<View>(R.id.tv_choose_music).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.editRootScene.findSceneByTag<EditMusicScene>("MusicScene")!!.view.isShown)
    }
}
