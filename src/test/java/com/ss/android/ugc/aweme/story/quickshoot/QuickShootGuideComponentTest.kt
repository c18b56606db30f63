package com.ss.android.ugc.aweme.story.quickshoot

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.ss.android.ugc.aweme.shortvideo.RecordTabNames
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.utils.QuickShootLanding
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quick shoot guide: shown once, on the default tab, then the quick shoot tab is selected. */
@RunWith(RobolectricTestRunner::class)
class QuickShootGuideComponentTest {
    @After
    fun forgetValues() = ABMockManager.getInstance().clear()

    @Test
    fun dueGuideShowsOnceAndLeadsToTheQuickShootTab() {
        ABMockManager.getInstance().setValue("enable_story_tab_in_recorder", true)
        ABMockManager.getInstance().setValue("quick_shoot_guide", true)
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val selected = mutableListOf<String>()
        val tabs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BottomTabHost::class.java)) { _, method, args ->
            if (method.name == "selectTab") selected.add(args[0] as String)
            null
        } as BottomTabHost
        val session = ShortVideoContext().apply { isSpecialShoot = true; shootMode = 15; shootWay = "publish_page" }
        val container = ObjectContainerBuilder()
            .registerInstance(FragmentActivity::class.java, null, activity)
            .registerInstance(ShortVideoContext::class.java, null, session)
            .registerInstance(BottomTabHost::class.java, null, tabs)
            .build()

        QuickShootGuideComponent(container).create()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf(RecordTabNames.getDefaultTabName()), selected)
        assertTrue(QuickShootLanding.isQuickShootGuideShow())

        (activity.supportFragmentManager.findFragmentByTag("QuickShootGuideDialog") as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(RecordTabNames.getDefaultTabName(), "快拍模式"), selected)

        // Once seen, the guide is not due again.
        QuickShootGuideComponent(container).create()
        assertEquals(2, selected.size)
    }
}
