/*
 * Builds a StickerPanelController over an AppCompat activity, a FrameLayout panel and a VEEditor,
 * then drives it through its LiveData fields. Effect starts and ends become applied effects, and
 * cancel asks before dropping the effects added since showPanel. Tab clicks switch a ViewPager,
 * dragging a bound timeline's ends sets the editor state, and a sticker channel from the
 * EffectServer rule fills an adapter. JUnit makes a new instance for each test, so these fields
 * start fresh every time.
 */
package com.ss.android.ugc.aweme.effect

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.vesdk.VEEditor
import dmt.av.video.EditorState
import dmt.av.video.EffectData
import dmt.av.video.VideoPlayStatus
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Effects picked in the editor's effect panel, and dropping them on cancel. */
@RunWith(RobolectricTestRunner::class)
class StickerPanelControllerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val panel = FrameLayout(activity)
    private val controller = StickerPanelController(activity, panel, View(activity), TextView(activity), VEEditor("w"))

    @Test
    fun startAndEndMakeOneEffectAndCancelDropsTheSessionsEffects() {
        // "old" is started and then ended at 500 before showPanel, so it belongs to no panel
        // session.
        controller.effectLiveData.value = EffectData.create("old", 0L)
        controller.effectLiveData.value = EffectData.createAt(500L)
        controller.showPanel()
        // A start at 1000 within the session is closed by the end value at 2000 on the next line.
        controller.effectLiveData.value = EffectData.create("res", 1000L)
        controller.effectLiveData.value = EffectData.createAt(2000L).apply { endTime = 2000L }

        val applied = controller.appliedEffectsLiveData.value!!
        // Both effects are kept in start order, and the second one's range ends at the 2000 set as
        // its endTime.
        assertEquals(listOf("old", "res"), applied.map { it.resDir })
        assertEquals(2000L, applied[1].rangeEnd)

        // Effects were added since showPanel, so cancel shows an AlertDialog, and the positive
        // button confirms dropping them.
        controller.cancel(activity)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs whatever the button click posted to the main looper before the results are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the effect applied before showPanel survives the cancel.
        assertEquals(listOf("old"), controller.appliedEffectsLiveData.value!!.map { it.resDir })
        assertEquals(1, controller.dialogAction)
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun cancelWithNothingAddedClosesWithoutAsking() {
        // Nothing is added between showing and cancelling, so no dialog appears and the panel is
        // hidden right away.
        controller.showPanel()
        controller.cancel(activity)
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun aTabShowsItsPageUnlessThePlayStateIsZero() {
        // The adapter has two blank pages so the pager can move to page 1; instantiateItem adds
        // each view to the container it is given.
        val pager = ViewPager(activity).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, o: Any) = view === o
                override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
                    View(activity).also { container.addView(it) }
            }
        }
        val tabs = arrayOf(View(activity), View(activity))
        // Each tab maps to the page at its own position.
        controller.setUpTabs(pager, *tabs)

        tabs[1].performClick()
        assertEquals(1, pager.currentItem)

        // With play status 0, the tab click is ignored and the pager stays on page 1.
        controller.playStatusData.value = VideoPlayStatus(0)
        tabs[0].performClick()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun draggingTheTimelinesEndsMovesThePreviewThroughTheReverseTimeEffect() {
        val editor = VEEditor("w").apply {
            init2(arrayOf("a.mp4"), intArrayOf(0), intArrayOf(10000), null, null, null, null, null, null, null,
                VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
        }
        val controller = StickerPanelController(activity, panel, View(activity), TextView(activity), editor)
        // The view model holds one segment ending at 10000, the same length the editor was set up
        // with.
        val model = VideoEditViewModel().apply { setOriginVideoList(listOf(VideoSegment2().apply { end = 10000L })) }
        val timeline = EffectTimelineView(activity).apply { bind(model) }
        // The timeline is bound to the model, so changes to the model's seeking LiveData reach the
        // controller.
        controller.bindTimeline(timeline, EffectBar(activity), VEEffectSeekLayout(activity))
        timeline.setPlayBoundary(2000L, 8000L)

        // Only the change notification matters, not the null value: the right-end drag moves the
        // preview to the right boundary, 8000.
        model.rightSeeking.value = null
        assertEquals(EditorState.OP_POSITION, controller.editorStateLiveData.value!!.op)
        assertEquals(8000L, controller.editorStateLiveData.value!!.time)

        // With a "reverse" time effect point set, the left-end drag also lands the preview at
        // 8000.
        controller.timeEffectPoint = EffectPointModel("1", "reverse", 0)
        model.leftSeeking.value = null
        assertEquals(8000L, controller.editorStateLiveData.value!!.time)
        // An update during the right-end drag switches the editor state to play.
        model.rightSeekingUpdate.value = null
        assertEquals(EditorState.OP_PLAY, controller.editorStateLiveData.value!!.op)
    }

    @get:Rule
    val server = EffectServer()

    @Test
    fun theStickerChannelFillsTheStickerList() {
        val platform = com.ss.android.ugc.aweme.effectplatform.EffectPlatform()
        server.add("sticker", "sticker", "e1", "Sparkle").iconUrl =
            com.ss.android.ugc.effectmanager.common.model.UrlModel().apply { urlList = listOf("icon") }
        val adapter = VEStickerEffectAdapter(androidx.recyclerview.widget.RecyclerView(activity), com.ss.android.ugc.aweme.effect.config.EffectListConfig.Builder().build())
        // The fetch runs asynchronously, so the adapter is polled until it holds models.
        controller.fetchStickerEffects(platform, "sticker", adapter)
        LocalServer.waitFor { adapter.effectModels.isNotEmpty() }

        assertEquals(listOf("e1"), adapter.effectModels.map { it.key })
        // The category of each stored sticker effect is the channel name passed to the fetch.
        assertEquals(listOf("sticker"), controller.stickerEffects.map { it.category })
    }
}
