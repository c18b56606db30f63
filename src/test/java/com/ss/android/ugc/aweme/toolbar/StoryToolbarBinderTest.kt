/*
 * Sets the record_page_ui_adjustment experiment to PLAN_ONE through ABMockManager, launches
 * VideoRecordNewActivity and fetches its toolbar from ApiCenter as a StoryToolbarLogicComponent.
 * The selected item's ChooseMusicClickHandler is followed to the choose_music fragment. The same
 * component's "more" item is followed to the toolbar's boolean event. The mock is cleared after
 * each test because ABMockManager's values are held on a shared instance.
 */
package com.ss.android.ugc.aweme.toolbar

import android.view.View
import com.bytedance.als.ApiCenter
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.experiment.RecordPageUiAdjustmentExp
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * With the UI-adjustment toolbar, the launcher's story toolbar selects the choose-music item, whose tap opens the
 * chooser; the model's "more" item expands the toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class StoryToolbarBinderTest {
    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun theSelectedChooseMusicItemOpensTheChooser() {
        // The experiment value is set before the activity is built, because the toolbar is read
        // right after setup.
        ABMockManager.getInstance().setValue("record_page_ui_adjustment", RecordPageUiAdjustmentExp.PLAN_ONE)
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val toolbar = ApiCenter.of(activity).get(ToolbarViewModel::class.java) as StoryToolbarLogicComponent
        val item = toolbar.toolbarManager.selectedItem!!
        assertTrue(item.clickHandler is ChooseMusicClickHandler)

        item.clickHandler!!.onClick(View(activity), item)
        // The chooser is added as a fragment tagged choose_music.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("choose_music"))

        // ToolbarViewModel and ToolbarView resolve to the same object, so either key reaches this
        // toolbar.
        assertTrue(ApiCenter.of(activity).get(ToolbarView::class.java) === toolbar)
        val more = (item.clickHandler as ChooseMusicClickHandler).toolbarComponent.createMoreItem()
        more.clickHandler!!.onClick(View(activity), more)
        // Clicking the more item leaves the toolbar's boolean event at false.
        assertEquals(false, toolbar.booleanEvent.value)
    }
}
