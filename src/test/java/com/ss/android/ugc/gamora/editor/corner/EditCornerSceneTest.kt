/*
 * Hosts EditCornerScene alone in an activity and checks that it turns itself enabled, in its view
 * model and in its own view. It also checks that margin changes in the activity-scoped view model
 * reach its top and bottom rows.
 */
package com.ss.android.ugc.gamora.editor.corner

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.NavigationSceneUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The corner layer hosted in an activity: it enables itself and its rows follow the margins. */
@RunWith(RobolectricTestRunner::class)
class EditCornerSceneTest {

    @Test
    fun hostedSceneTurnsEnabledAndMovesItsRowsWithTheActivitysState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = EditCornerScene()
        NavigationSceneUtils.setupWithActivity(activity, EditCornerScene::class.java, null) { _, name, _ ->
            if (EditCornerScene::class.java.name == name) scene else null
        }

        // Asked of the activity, the provider returns the EditCornerViewModel whose state the
        // scene's rows follow below.
        val viewModel = ViewModelProvider(activity).get(EditCornerViewModel::class.java)
        assertTrue(viewModel.state.enabled)
        assertTrue(scene.view.isEnabled)

        viewModel.setState { copy(topMargin = 40, bottomMargin = 96) }
        // State changes reach the views through the main looper, so it is idled before the margins
        // are read: 40 on the top row and 96 on the bottom.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(40, (scene.topLayout!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(96, (scene.bottomLayout!!.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }
}
