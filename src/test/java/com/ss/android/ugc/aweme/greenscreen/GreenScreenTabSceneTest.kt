/*
 * Checks that applying a green-screen background in the tab scene writes its path into the shared
 * short-video context and updates the loading row. The context is set on the activity's ViewModel
 * before the scene attaches, so the scene reads that same instance. The scene is then driven to
 * RESUMED inside a plain container. Work posted to the main looper runs only when the test idles
 * it.
 */
package com.ss.android.ugc.aweme.greenscreen

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GreenScreenTabSceneTest {
    @Test
    fun appliedBackgroundReachesSessionAndLoadState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = ShortVideoContext()
        // This has to happen before dispatchAttachActivity, because the scene looks the context up
        // through this ViewModel.
        ViewModelProviders.of(activity).get(ShortVideoContextViewModel::class.java).shortVideoContext = context
        val scene = GreenScreenTabScene()
        scene.dispatchAttachActivity(activity)
        scene.dispatchState(Scene.State.RESUMED, FrameLayout(activity))

        scene.refreshLoadingView()
        scene.applyBackground("/sdcard/bg/beach.png", "42")
        // Runs the posted updates, so the session and the row reflect the applied background
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/sdcard/bg/beach.png", context.greenScreenInfo.backgroundPath)
        // Load state 1 ends the spinner and marks the background loaded.
        assertTrue(scene.isLoading)
        // The row's first child is the spinner. The second shows the last segment of the applied
        // path, "beach.png" from "/sdcard/bg/beach.png".
        val row = scene.progressLayout as android.view.ViewGroup
        assertEquals(View.GONE, row.getChildAt(0).visibility)
        assertEquals("beach.png", (row.getChildAt(1) as android.widget.TextView).text.toString())
    }
}
