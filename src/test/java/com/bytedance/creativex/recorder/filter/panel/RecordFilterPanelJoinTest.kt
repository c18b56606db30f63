/*
 * Robolectric tests open the record activity against EffectServer, a test rule that serves effect
 * listings and zip files, and check the filter panel end to end. One test opens the panel from the
 * toolbar and waits for the served filter to show next to the built-in ones. It then taps filters
 * and reads the camera's filter path, drags the intensity bar, and swipes the gesture view to step
 * to the next filter. The other test shows the panel through FilterPanelContract and dismisses it
 * with a touch, checking the root's visibility and the visibility events.
 */
package com.bytedance.creativex.recorder.filter.panel

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import android.app.Activity
import android.content.Intent
import android.widget.SeekBar
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.port.`in`.FilterService
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.toolbar.BaseToolbarComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseRecordToolbarAdapter
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's filter panel: shown through its contract, it leaves on a touch outside it; it
 * lists the built-in filters and the effect platform's, a tapped one goes on the camera, the
 * intensity bar changes it, and a swipe on the camera moves to the next filter.
 */
@RunWith(RobolectricTestRunner::class)
class RecordFilterPanelJoinTest {
    /**
     * The rule goes on the getter because JUnit needs a public member, while the backing field of
     * a Kotlin property is private.
     */
    @get:Rule
    val server = EffectServer()

    /**
     * Searches the whole window for views whose text matches and returns the first one actually on
     * screen, or null. A label that exists but is hidden does not count.
     */
    private fun shown(activity: Activity, text: String): View? {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown }
    }

    /**
     * Searches depth-first in child order, testing each child before its own children. It returns
     * the first match in that order, and null only when no descendant matches.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): T? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            (child as? ViewGroup)?.find(type)?.let { return it }
        }
        return null
    }

    @Test
    fun aTappedFilterGoesOnTheCameraAndASwipeMovesToTheNext() {
        // Registers one effect on the filter panel listing and serves its zip. The path checked
        // after tapping it ends in 61/Ice/Ice.png, the entry inside this zip.
        server.add(FilterService.FILTER_PANEL, "cool", "61", "Ice")
        server.files["/effects/61.zip"] = EffectServer.zip("Ice/Ice.png" to "png")
        val intent = Intent().putExtra("creation_id", "c-5").putExtra("shoot_way", "direct_shoot")
        // visible() attaches the decor view to a window; without it, isShown in shown() stays
        // false.
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        // The toolbar's filter item opens the panel.
        val list = (ApiCenter.of(activity).get(ToolbarView::class.java) as ToolbarLogicComponent).toolComponent.toolbarRecyclerView()
        // Idling runs the toolbar's posted setup, so its adapter holds items and their view
        // holders exist before one is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // indexOfFirst gives -1 when no filter item exists, and the !! on the view holder below
        // then fails the test.
        val filter = (list.adapter as StoryBaseRecordToolbarAdapter).items.indexOfFirst { it.type == BaseToolbarComponent.TYPE_FILTER }
        list.findViewHolderForAdapterPosition(filter)!!.itemView.performClick()
        // The served filter appears only after the panel has loaded it from the server, so the
        // test waits until Ice is shown. The built-in Normal and Warm are checked only after that.
        LocalServer.waitFor { shown(activity, "Ice") != null }
        assertTrue(shown(activity, "Normal") != null && shown(activity, "Warm") != null)

        val camera = ApiCenter.of(activity).get(CameraComponent::class.java).cameraView
        shown(activity, "Ice")!!.performClick()
        // A served filter goes on the camera from its unpacked zip; a built-in one, such as Fresh
        // below, comes from its own folder.
        assertTrue(camera.leftFilter!!.endsWith("61/Ice/Ice.png"))
        shown(activity, "Fresh")!!.performClick()
        assertTrue(camera.leftFilter!!.endsWith("fresh/Fresh/Fresh.png"))
        // The intensity bar dragged to a fifth.
        val panel = activity.findViewById<ViewGroup>(R.id.record_filter_extra)
        // The seek bar is found anywhere under the panel root, however deeply it is nested.
        val seekBar = panel.find(SeekBar::class.java)!!
        val before = camera.leftIntensity
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0.6f, MotionEvent.ACTION_MOVE to 0.4f, MotionEvent.ACTION_UP to 0.2f)) {
            // Each event is placed at a fraction of the bar's width and at its vertical middle:
            // down at 0.6, move to 0.4, up at 0.2.
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seekBar.width * at, seekBar.height / 2f, 0))
        }
        // Progress is checked within 10..30 rather than at an exact value; the intensity only has
        // to differ from its earlier value.
        assertTrue(seekBar.progress in 10..30)
        assertNotEquals(before, camera.leftIntensity)

        // A swipe to the left on the camera brings the next filter in.
        val gesture = activity.findViewById<View>(2131168620)
        // Every touch shares down time 0, carries its own event time, and sits at a fixed height
        // of 500.
        fun touch(action: Int, x: Float, time: Long) =
            gesture.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 500f, 0))
        // The finger moves from 900 to 300 within 50 ms, which is 600 pixels to the left.
        touch(MotionEvent.ACTION_DOWN, 900f, 0)
        touch(MotionEvent.ACTION_MOVE, 700f, 20)
        touch(MotionEvent.ACTION_MOVE, 400f, 40)
        touch(MotionEvent.ACTION_UP, 300f, 50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Fresh was on the camera before the swipe. After a second of idling for the settle, Warm
        // is on the camera instead.
        assertTrue(camera.leftFilter!!.endsWith("warm/Warm/Warm.png"))
    }

    @Test
    fun showsThePanelInTheRootAndClosesItOnAnOutsideTouch() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val panel = ApiCenter.of(activity).get(FilterPanelContract::class.java)
        // The contract the activity registers is the FilterPanelViewModel itself.
        assertTrue(panel is FilterPanelViewModel)

        // Showing the panel goes through the main looper, so the root is checked only after
        // idling.
        panel.setPanelShown(true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(R.id.record_filter_extra)
        assertEquals(View.VISIBLE, root.visibility)
        assertEquals(FilterPanelVisibility.ON_SHOWN, panel.visibilityEvents.value)

        // A down at the root's top-left corner counts as outside the panel content and dismisses
        // it after another idle. The root then goes to GONE, and the last visibility event becomes
        // ON_DISMISSED.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, root.visibility)
        assertEquals(FilterPanelVisibility.ON_DISMISSED, panel.visibilityEvents.value)
    }
}
