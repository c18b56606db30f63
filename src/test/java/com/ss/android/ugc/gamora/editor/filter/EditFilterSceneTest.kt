package com.ss.android.ugc.gamora.editor.filter

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.gamora.editor.EditViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The editor's filter panel: opened through the filter component's api, it lists the filters and
 * a tapped one becomes the edit's filter; a touch outside it closes it.
 */
@RunWith(RobolectricTestRunner::class)
class EditFilterSceneTest {

    @Test
    fun filterPanelOpensOverTheEditorAndATouchOutsideClosesIt() {
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("creation_id", "f-1")).setup().visible().get()
        val editViewModel = activity.editRootScene.editViewModel

        ApiCenter.of(activity).get(EditFilterCallback::class.java).showFilterPanel()
        ShadowLooper.idleMainLooper()

        val scene: EditFilterScene = activity.editRootScene.findSceneByTag("EditFilterScene")
        assertEquals(activity.editRootScene.findViewById<View>(R.id.edit_filter_scene_container), scene.view.parent)
        val panelRoot = scene.findViewById<View>(R.id.edit_filter_root)
        assertEquals(View.VISIBLE, panelRoot.visibility)
        assertFalse(toolbarVisible(editViewModel))
        val fresh = ArrayList<View>().also { panelRoot.findViewsWithText(it, "Fresh", View.FIND_VIEWS_WITH_TEXT) }
        fresh.single().performClick()
        assertEquals("Fresh", scene.publishEditViewModel.getFilterLiveData().value!!.filter.name)

        val now = SystemClock.uptimeMillis()
        panelRoot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.GONE, panelRoot.visibility)
        assertTrue(toolbarVisible(editViewModel))
    }

    private fun toolbarVisible(viewModel: EditViewModel): Boolean = viewModel.withState { it.toolbarVisible }
}
