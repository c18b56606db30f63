/*
 * Launches the video record activity under Robolectric and drives its beauty panel. A disabled
 * beauty item shows a toast and does not reach the holder's click callback. The panel opens from
 * the toolbar's beauty item, lists every name from the beauty item array in six sliders, and sends
 * slider changes to RecordBeautyLogicComponent and to the camera's beauty level. A tap on the
 * dimmed area closes the panel, and a reopened panel shows the switch and levels as the user left
 * them. Views are found by walking the decor view and keeping the shown ones. An After method
 * resets BeautyManager's shared recording flag.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyLogicComponent
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.toolbar.BaseToolbarComponent
import com.ss.android.ugc.aweme.tools.beauty.adapter.BeautyItemClickListener
import com.ss.android.ugc.aweme.tools.beauty.adapter.BeautyListViewHolder
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseRecordToolbarAdapter
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import android.widget.CheckBox
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The record page's beauty panel: its items reach the beauty logic; a click on a disabled beauty item tells why in a toast. */
@RunWith(RobolectricTestRunner::class)
class BeautyPanelToastTest {
    @Test
    fun disabledBeautyItemClickShowsTheToast() {
        // Clears the shared toaster set on BeautyManager before the click, then reads the toast
        // through ShadowToast.
        BeautyManager.toaster = null
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        ApiCenter.of(activity).get(RecordBeautyPanelComponent::class.java)
        val holder = BeautyListViewHolder(View(activity))
        var clicked = false
        holder.onItemClick = { _, _ -> clicked = true }
        // The item is built with enable = false, so the click must end in the toast.
        BeautyItemClickListener(holder, UrlModel(), ComposerBeauty(Effect(), enable = false), false, false).onClick(holder.view)
        assertEquals(activity.getString(R.string.shoot_Beauty_toast), ShadowToast.getTextOfLatestToast())
        // The holder's onItemClick must not run for a disabled item.
        assertEquals(false, clicked)
    }

    /**
     * Walks the tree depth first and returns the matches in child order; a view that matches is
     * returned without its children being searched.
     */
    private fun <T : View> viewsOf(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun launch(): VideoRecordNewActivity {
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        // visible() attaches the window, so isShown can be true for the panel's views.
        return Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
    }

    /** Taps the toolbar's beauty item. */
    private fun openPanel(activity: VideoRecordNewActivity) {
        // The casts assume that the ToolbarView API is served by a ToolbarLogicComponent, whose
        // tool component holds the toolbar list.
        val list = (ApiCenter.of(activity).get(ToolbarView::class.java) as ToolbarLogicComponent).toolComponent.toolbarRecyclerView()
        // Runs the posted work so the list binds its view holders before the beauty item is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // The index is -1 when no item has TYPE_BEAUTY; no holder is found then, and the
        // double-bang fails the test.
        val beauty = (list.adapter as StoryBaseRecordToolbarAdapter).items.indexOfFirst { it.type == BaseToolbarComponent.TYPE_BEAUTY }
        list.findViewHolderForAdapterPosition(beauty)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun beautyOff() {
        // BeautyManager.recording is shared state, so it is reset after each test.
        BeautyManager.recording = false
    }

    /** The beauty switch and the Smooth level keep what the user set: the reopened panel shows them,
     * the recorder's beauty follows the switch and the camera takes the level. */
    @Test
    fun beautyPanelKeepsTheSwitchAndLevels() {
        val activity = launch()
        val logic = ApiCenter.of(activity).get(RecordBeautyLogicComponent::class.java)
        val camera = ApiCenter.of(activity).get(CameraComponent::class.java).cameraView
        openPanel(activity)
        val decor = activity.window.decorView
        // single throws unless exactly one check box is shown, so a second shown switch would fail
        // the test.
        viewsOf(decor, CheckBox::class.java).single { it.isShown }.performClick()
        val smooth = viewsOf(decor, SeekBar::class.java).filter { it.isShown }[0]
        // Progress 72 is expected to become the camera's beauty level 0.72, so the slider works in
        // hundredths.
        smooth.progress = 72
        // A tap on the dimmed area closes the panel.
        (smooth.parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(smooth.isShown)
        assertTrue(logic.isBeautyEnabled)
        // The level reached the camera as 72 / 100 = 0.72.
        assertEquals(0.72f, camera.beautyLevel, 0.001f)

        openPanel(activity)
        val switch = viewsOf(decor, CheckBox::class.java).single { it.isShown }
        assertTrue(switch.isChecked)
        // Of the six shown sliders, the first keeps 72 and the other five stay at 0.
        assertEquals(listOf(72, 0, 0, 0, 0, 0), viewsOf(decor, SeekBar::class.java).filter { it.isShown }.map { it.progress })
        switch.performClick()
        // Unchecking the switch turns the logic's beauty off.
        assertFalse(logic.isBeautyEnabled)
    }

    /** The toolbar's beauty item opens the panel: it lists the beauty items, and a change reaches the beauty logic. */
    @Test
    fun beautyPanelChangeReachesTheBeautyLogic() {
        val activity = launch()
        openPanel(activity)

        val decor = activity.window.decorView
        val names = viewsOf(decor, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
        // Every name in the beauty item array is on screen, in any order.
        assertTrue(names.containsAll(activity.resources.getStringArray(R.array.record_beauty_items).toList()))
        val sliders = viewsOf(decor, SeekBar::class.java).filter { it.isShown }
        assertEquals(6, sliders.size)
        sliders[0].progress = 60
        val logic = ApiCenter.of(activity).get(RecordBeautyLogicComponent::class.java)
        // Progress 60 reaches the logic as 0.6 under the keys "1" and "skin".
        assertEquals(0.6f, logic.getEffectValue("1", "skin")!!, 0.001f)

        (sliders[0].parent.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ApiCenter.of(activity).get(BeautyPanel::class.java).isPanelShowing())
    }

    /** A request to show the panel while it shows leaves it shown. */
    @Test
    fun showingTheShownPanelKeepsItShown() {
        val activity = launch()
        openPanel(activity)
        val panel = ApiCenter.of(activity).get(BeautyPanel::class.java)
        // Asks to show a panel that is already open; the check after idling shows that it is still
        // open.
        panel.setPanelVisible(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.isPanelShowing())
    }
}
