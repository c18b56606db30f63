/*
 * Launches VideoRecordNewActivity with a creation id and a shoot way, then taps toolbar items by
 * type. Each result is checked on components looked up through ApiCenter: the sticker panel, the
 * filter view, the beauty panel, and the CameraComponent's lens and flash. It also checks the
 * icons the toolbar manager lists after a lens change, and that a flash tap on the front lens
 * leaves the flash as it was.
 */
package com.ss.android.ugc.aweme.toolbar

import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.gamora.recorder.beauty.BeautyPanel
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseRecordToolbarAdapter
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's toolbar: magic, filter and beauty open their panels, flash lights the camera, and
 * flip switches the lens; the lens change relists the toolbar (the flash is disabled on the front lens).
 */
@RunWith(RobolectricTestRunner::class)
class ToolbarFrontRearObserverTest {
    /**
     * Each tap looks the item up by type rather than by a fixed position, because a lens change
     * relists the toolbar.
     */
    private fun tap(activity: VideoRecordNewActivity, type: Int) {
        val list = (ApiCenter.of(activity).get(ToolbarView::class.java) as ToolbarLogicComponent).toolComponent.toolbarRecyclerView()
        // Idling before the lookup lets a pending relist settle so the adapter's items match what
        // is on screen; idling after lets the click's effects run.
        shadowOf(Looper.getMainLooper()).idle()
        val position = (list.adapter as StoryBaseRecordToolbarAdapter).items.indexOfFirst { it.type == type }
        // findViewHolderForAdapterPosition needs the item laid out, which is why the activity is
        // made visible.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachToolbarItemDoesWhatItNames() {
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        val api = ApiCenter.of(activity)
        val camera = api.get(CameraComponent::class.java)

        tap(activity, BaseToolbarComponent.TYPE_MAGIC)
        assertEquals(true, api.get(RecordStickerPanelViewModel::class.java).getVisibleLiveData().value)
        tap(activity, BaseToolbarComponent.TYPE_FILTER)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.record_filter_extra).visibility)
        tap(activity, BaseToolbarComponent.TYPE_BEAUTY)
        assertTrue(api.get(BeautyPanel::class.java).isPanelShowing())

        tap(activity, BaseToolbarComponent.TYPE_FLIP)
        // Starting from the front lens, one flip gives the back lens.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, camera.queryCameraIndex())
        tap(activity, BaseToolbarComponent.TYPE_FLASH)
        assertTrue(camera.cameraView.flashOn)
        val items = (api.get(ToolbarView::class.java) as ToolbarLogicComponent).toolbarManager.items
        // On the back lens the flash lists the record_flash_berror icon, while the flip keeps its
        // camera icon.
        assertEquals(R.drawable.record_flash_berror, items.first { it.type == BaseToolbarComponent.TYPE_FLASH }.icon)
        assertEquals(R.drawable.record_btn_camera_flip, items.first { it.type == BaseToolbarComponent.TYPE_FLIP }.icon)

        // Back on the front lens the flip stays listed, and the disabled flash takes no tap.
        tap(activity, BaseToolbarComponent.TYPE_FLIP)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, camera.queryCameraIndex())
        tap(activity, BaseToolbarComponent.TYPE_FLASH)
        // The tap on the front lens is ignored, so flashOn is still true from the earlier tap.
        assertTrue(camera.cameraView.flashOn)
        tap(activity, BaseToolbarComponent.TYPE_FLIP)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, camera.queryCameraIndex())
        tap(activity, BaseToolbarComponent.TYPE_FLASH)
        // Back on the rear lens the flash tap works again and turns the flash off, which shows the
        // tap toggles it.
        assertFalse(camera.cameraView.flashOn)
    }
}
