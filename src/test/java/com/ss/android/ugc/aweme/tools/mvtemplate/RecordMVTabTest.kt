/*
 * Builds the record activity and reaches the bottom tab bar through ApiCenter's BottomTabHost
 * component. It finds the MV scene by its tag through the bar's parent group scene, then selects
 * the MV tab and checks that the scene moves from hidden to shown.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import android.os.Looper
import com.bytedance.als.ApiCenter
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabComponent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's MV tab (the first commit's ShootBottomTabProvider adds it) shows RecordMVScene only while selected. */
@RunWith(RobolectricTestRunner::class)
class RecordMVTabTest {
    @Test
    fun selectingTheMvTabShowsRecordMVScene() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val bar = (ApiCenter.of(activity).get(BottomTabHost::class.java) as RecordBottomTabComponent).tabScene
        val root = bar.parentScene as GroupScene
        val mv = root.findSceneByTag<RecordMVScene>("RecordMVScene")!!
        assertFalse(root.isShow(mv))
        // The tab is found by its label string, not by a fixed index, and the looper is idled so
        // that any posted switch is applied before the check.
        bar.selectTab(bar.indexOfTab(activity.getString(R.string.shoot_tab_mv)), true, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root.isShow(mv))
    }
}
