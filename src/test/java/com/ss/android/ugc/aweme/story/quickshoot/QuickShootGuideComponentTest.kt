package com.ss.android.ugc.aweme.story.quickshoot

import android.os.Looper
import android.os.Message
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.QuickShootGuideDialog
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.utils.QuickShootLanding
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The quick shoot guide: showing it records it as seen, and once dismissed the component selects
 * the quick shoot tab, unless it is destroyed by then. (Whether the guide is due rests on
 * experiments read once per run, so this test starts at the dialog.)
 */
@RunWith(RobolectricTestRunner::class)
class QuickShootGuideComponentTest {
    @Test
    fun dismissedGuideLeadsToTheQuickShootTab() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val selected = mutableListOf<String>()
        val tabs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BottomTabHost::class.java)) { _, method, args ->
            if (method.name == "selectTab") selected.add(args[0] as String)
            null
        } as BottomTabHost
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
        assertEquals(listOf("快拍模式"), selected)

        component.destroy()
        component.handleMsg(Message.obtain().apply { what = 0 })
        assertEquals(1, selected.size)
    }
}
