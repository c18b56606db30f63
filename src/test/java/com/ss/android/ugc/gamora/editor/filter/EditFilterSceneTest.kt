/*
 * Drives the real editor through shared helpers from the activity test, with an effect server rule
 * that supplies the effect platform's filter list and files. One test opens the panel from the
 * toolbar, waits for the downloaded filter, picks a built-in one, drags the intensity bar and taps
 * outside. The other starts from a known filter and flings across the preview. Panel views are
 * found by their visible text, and results are read from the editor's filter mix list and from the
 * view models' state.
 */
package com.ss.android.ugc.gamora.editor.filter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.port.`in`.FilterService
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivityTest
import com.ss.android.ugc.gamora.editor.EditViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The editor's filter panel: the toolbar's filter item opens it over the editor with the built-in
 * and the effect platform's filters; a tapped one becomes the edit's filter on the video editor,
 * the intensity bar changes it, and a touch outside closes the panel.
 */
@RunWith(RobolectricTestRunner::class)
class EditFilterSceneTest {
    /**
     * A JUnit rule, so each test starts with its own filter list and file set.
     */
    @get:Rule
    val server = EffectServer()

    /**
     * Collects every view under root whose text matches and keeps the first one actually on
     * screen, so hidden copies are skipped; it returns null when none is shown.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    @Test
    fun filterItemListsFiltersAndATapAndTheIntensityBarReachTheEditor() {
        // Adds a filter named Ice with id 61 to the served list; it shows as text in the panel
        // once the list loads.
        server.add(FilterService.FILTER_PANEL, "cool", "61", "Ice")
        // The zip served for id 61, holding Ice/Ice.png; after download the editor's filter path
        // ends in "61/Ice".
        server.files["/effects/61.zip"] = EffectServer.zip("Ice/Ice.png" to "png")
        // The editor as the outside-video jump opens it on a video file.
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(3000))
        val editViewModel = activity.editRootScene.editViewModel
        // Clicks the toolbar item with this id, then idles so the filter scene is attached before
        // it is looked up.
        VEVideoPublishEditActivityTest.toolbarItem(activity, 2131573335).performClick()
        ShadowLooper.idleMainLooper()

        val scene: EditFilterScene = activity.editRootScene.findSceneByTag("EditFilterScene")
        val panelRoot = scene.findViewById<View>(R.id.edit_filter_root)
        assertEquals(View.VISIBLE, panelRoot.visibility)
        // The toolbar stays hidden while the panel is open; the last assertion checks that it
        // comes back.
        assertFalse(toolbarVisible(editViewModel))
        // The remote filter arrives asynchronously from the server, so this polls until its name
        // is on screen.
        LocalServer.waitFor { shown(panelRoot, "Ice") != null }
        val editor = activity.editorData.value!!
        shown(panelRoot, "Ice")!!.performClick()
        // The first entry of filterMix is the applied filter's path, which appears only after the
        // zip has been fetched.
        LocalServer.waitFor { (editor.filterMix.firstOrNull() as String?)?.endsWith("61/Ice") == true }
        // Fresh is built in, so the view model and the editor both hold it at once, with no
        // waiting.
        shown(panelRoot, "Fresh")!!.performClick()
        assertEquals("Fresh", scene.publishEditViewModel.getFilterLiveData().value!!.filter.name)
        assertTrue((editor.filterMix[0] as String).endsWith("Fresh"))

        // The intensity bar dragged to a fifth.
        val seekBar = findSeekBar(panelRoot as ViewGroup)!!
        // Read before the drag so a change shows that the bar's value reached the editor.
        val before = editor.filterMix[3]
        val now = SystemClock.uptimeMillis()
        // Down at 60% of the width, a move to 40%, then up at 20%, all at half the height and with
        // one timestamp.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0.6f, MotionEvent.ACTION_MOVE to 0.4f, MotionEvent.ACTION_UP to 0.2f)) {
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, seekBar.width * at, seekBar.height / 2f, 0))
        }
        assertNotEquals(before, editor.filterMix[3])

        // A down at (1, 1), the panel root's top-left corner and outside its content, closes the
        // panel.
        panelRoot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.GONE, panelRoot.visibility)
        assertTrue(toolbarVisible(editViewModel))
    }

    @Test
    fun aFlingLeftOnThePreviewGoesToTheNextFilterAndShowsItsName() {
        // Second test: a left fling over the preview should step from Normal to the next filter,
        // Fresh, and show its name.
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(3000))
        VEVideoPublishEditActivityTest.toolbarItem(activity, 2131573335).performClick()
        ShadowLooper.idleMainLooper()
        val panelRoot = activity.editRootScene.findViewById<View>(R.id.edit_filter_root)
        // Starting from Normal fixes the filter the fling moves from, so the expected next one is
        // Fresh.
        shown(panelRoot, "Normal")!!.performClick()
        val now = SystemClock.uptimeMillis()
        // Closes the panel first so the following touches reach the preview and not the panel.
        panelRoot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()

        // The gesture service's view is the surface that receives the swipe.
        val preview = activity.editRootScene.gestureService!!.getView()
        // Moves from x 900 to 300 at y 500 within 50 ms, a 600 px leftward swipe fast enough to
        // count as a fling.
        for ((action, x, t) in listOf(Triple(MotionEvent.ACTION_DOWN, 900f, 0), Triple(MotionEvent.ACTION_MOVE, 700f, 20),
                Triple(MotionEvent.ACTION_MOVE, 400f, 40), Triple(MotionEvent.ACTION_UP, 300f, 50))) {
            preview.dispatchTouchEvent(MotionEvent.obtain(now, now + t, action, x, 500f, 0))
        }
        // Idles 600 ms of main-looper time so delayed work from the switch, including the name
        // indicator, has run.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue((activity.editorData.value!!.filterMix[0] as String).endsWith("Fresh"))
        assertTrue(shown(activity.editRootScene.findViewById(R.id.edit_filter_indicator_container), "Fresh") != null)
    }

    /**
     * Depth-first search that returns the first SeekBar in child order, or null when the tree
     * holds none.
     */
    private fun findSeekBar(group: ViewGroup): SeekBar? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is SeekBar) return child
            (child as? ViewGroup)?.let { findSeekBar(it) }?.let { return it }
        }
        return null
    }

    /**
     * Reads toolbarVisible through the view model's state accessor, not from any view.
     */
    private fun toolbarVisible(viewModel: EditViewModel): Boolean = viewModel.withState { it.toolbarVisible }
}
