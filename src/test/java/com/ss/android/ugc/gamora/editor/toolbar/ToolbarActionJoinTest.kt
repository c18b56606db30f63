package com.ss.android.ugc.gamora.editor.toolbar

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.gamora.editor.filter.EditFilterScene
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelScene
import org.junit.Assert.assertEquals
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
}
