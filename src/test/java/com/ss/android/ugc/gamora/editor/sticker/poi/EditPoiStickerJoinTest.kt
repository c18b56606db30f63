/*
 * Checks the poi sticker joined to the sticker panel in a full edit activity. Making the poi view
 * model visible puts the poi scene under the sticker layer's poi editor, and the sticker's click
 * callback opens the panel. The panel's poi callback then writes the picked place back into the
 * scene's interactor. The panel is taken from the ApiCenter as EditStickerPanelView and cast to
 * its view model so its state and callback can be read.
 */
package com.ss.android.ugc.gamora.editor.sticker.poi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.ApiCenter
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.state.VisibleUiState
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi.PoiStickerView
import com.ss.android.ugc.aweme.sticker.data.PoiStruct
import com.ss.android.ugc.gamora.editor.R
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelView
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sticker layer's poi sticker: a tap opens the sticker panel's place picking, and the place picked shows on it. */
@RunWith(RobolectricTestRunner::class)
class EditPoiStickerJoinTest {

    @Test
    fun tapOpensThePanelAndThePickedPlaceGoesOnTheSticker() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, Intent().putExtra("creation_id", "p-1")).setup().get()
        val stickers: EditStickerScene = activity.editRootScene.findSceneByTag("EditStickerScene")
        val viewModel = ApiCenter.of(activity).get(EditPoiStickerViewModel::class.java)
        // The poi scene is looked up by tag only after the view model has been made visible.
        viewModel.setState { copy(ui = UiProperties.Visible()) }
        val scene: EditPoiStickerScene = stickers.findSceneByTag("EditPoiStickerScene")
        assertSame(stickers.findViewById(R.id.poi_editor), scene.view.parent)

        // Calling the callback directly stands in for a tap on the sticker, and the panel state is
        // visible right away with no looper idle.
        scene.poiInteractor.stickerCallback.onPoiStickerClick()
        val panel = ApiCenter.of(activity).get(EditStickerPanelView::class.java) as EditStickerPanelViewModel
        assertTrue(panel.state.uiProperties is VisibleUiState)
        val place = PoiStruct().apply { poiId = "42"; poiName = "Harbour" }
        // Picking a place puts that same struct object into the interactor and shows the sticker.
        panel.poiCallback!!.onPoiSelected(place, "")
        assertSame(place, scene.poiInteractor.poi)
        val container = scene.view.parent as ViewGroup
        // single() fails unless the container holds exactly one PoiStickerView beside the scene's
        // own view.
        val sticker = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<PoiStickerView>().single()
        assertEquals(View.VISIBLE, sticker.visibility)

        // A picked id of "NULL" clears the place.
        panel.poiCallback!!.onPoiSelected(PoiStruct().apply { poiId = "null" }, "")
        assertNull(scene.poiInteractor.poi)
        // Dismissing drops the panel's poi callback and leaves its ui state not visible.
        panel.onPanelDismissed()
        assertNull(panel.poiCallback)
        assertFalse(panel.state.uiProperties is VisibleUiState)
    }
}
