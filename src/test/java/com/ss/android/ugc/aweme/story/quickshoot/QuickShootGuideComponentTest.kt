package com.ss.android.ugc.aweme.story.quickshoot

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.os.Message
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.RecordTabNames
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.QuickShootGuideDialog
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.utils.QuickShootLanding
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The quick shoot guide: showing it records it as seen, and once dismissed the component selects
 * the record page's quick shoot tab (its tag "快拍模式", shown as "快拍"), unless it is destroyed by
 * then. (Whether the guide is due rests on experiments read once per run, so this test starts at
 * the dialog.)
 */
@RunWith(RobolectricTestRunner::class)
class QuickShootGuideComponentTest {
    @Test
    fun dismissedGuideLeadsToTheQuickShootTab() {
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        val tabs = ApiCenter.of(activity).get(BottomTabHost::class.java)
        assertEquals(RecordTabNames.getDefaultTabName(), tabs.getCurrentTag())
        val container = ObjectContainerBuilder()
            .registerInstance(FragmentActivity::class.java, null, activity)
            .registerInstance(ShortVideoContext::class.java, null, ShortVideoContext())
            .registerInstance(BottomTabHost::class.java, null, tabs)
            .build()
        val component = QuickShootGuideComponent(container)

        QuickShootGuideDialog.show(activity.supportFragmentManager) { component.handleMsg(Message.obtain().apply { what = 0 }) }
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(QuickShootLanding.isQuickShootGuideShow())

        (activity.supportFragmentManager.findFragmentByTag("QuickShootGuideDialog") as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("快拍模式", tabs.getCurrentTag())
        // The bar highlights the quick tab under its shown name.
        val labels = ArrayList<View>()
        (tabs as RecordBottomTabComponent).tabScene.view!!.findViewsWithText(labels, activity.getString(R.string.shoot_tab_quick), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(listOf(Color.WHITE), labels.map { (it as TextView).currentTextColor })

        tabs.selectTab(RecordTabNames.getDefaultTabName())
        component.destroy()
        component.handleMsg(Message.obtain().apply { what = 0 })
        assertEquals(RecordTabNames.getDefaultTabName(), tabs.getCurrentTag())
    }
}
