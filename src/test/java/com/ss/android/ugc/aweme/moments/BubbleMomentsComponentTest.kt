/*
 * Checks the record page's moments bubble inside a real scene tree. A group scene page becomes the
 * activity's navigation root, and the component gets an object container holding a short-video
 * context and a dock bar component. After create and a looper idle, the tip view exists in the
 * page. Setting an unread count moves the tip's right margin, and a click on the tip reaches the
 * dock bar's click event. Showing then leaves the items layout empty and hides the tip.
 */
package com.ss.android.ugc.aweme.moments

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.UIUtils
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.control.RecordDockBarComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The record page's moments bubble: the component puts its scene in the page's bubble container,
 * the bubble follows the upload button's centre, a tap on it goes to the dock bar, and with
 * moments off (the stand-in service) asking for the tip shows no covers.
 */
@RunWith(RobolectricTestRunner::class)
class BubbleMomentsComponentTest {
    /**
     * The page's view is a frame holding only the bubble container, which is the view the
     * component places its scene into.
     */
    class RecordPage : GroupScene() {
        override fun b(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
            FrameLayout(inflater.context).apply { addView(FrameLayout(context).apply { id = R.id.bubble_moments_container }) }
    }

    @Test
    fun bubbleFollowsTheUploadButtonAndTapsGoToTheDockBar() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RecordPage()
        // The factory returns the prebuilt page for its class name, so the test keeps a reference
        // to the scene that becomes the root.
        NavigationSceneUtils.setupWithActivity(activity, RecordPage::class.java, null) { _, name, _ ->
            if (RecordPage::class.java.name == name) page else null
        }
        // The dock bar gets an empty container of its own. It is registered in the component's
        // container so the component can look it up by type.
        val dockBar = RecordDockBarComponent(page, ObjectContainerBuilder().build())
        val container = ObjectContainerBuilder()
            .registerInstance(ShortVideoContext::class.java, null, ShortVideoContext())
            .registerInstance(RecordDockBarComponent::class.java, null, dockBar).build()
        val component = BubbleMomentsComponent(page, container)
        component.create()
        // Idling runs the posted scene work, so the tip view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val tip = page.requireView().findViewById<View>(R.id.new_moments_tip)
        component.setUnreadCount(300)
        // The expected margin is the value passed minus 32 dp. At a density of 1 that is 300 - 32
        // = 268.
        assertEquals(300 - UIUtils.dip2Px(activity, 32f).toInt(), (tip.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)

        var taps = 0
        // observeForever needs no lifecycle owner, so every emission is counted from here on.
        dockBar.momentsBubbleClickEvent.observeForever { taps++ }
        tip.performClick()
        assertEquals(1, taps)

        component.setBadgeCount(View.VISIBLE)
        // With moments unsupported, showing adds no cover views and hides the tip once the posted
        // work has run.
        component.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.requireView().findViewById<ViewGroup>(R.id.moments_items_layout).childCount)
        assertEquals(View.GONE, tip.visibility)
    }
}
