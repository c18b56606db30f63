package com.ss.android.ugc.aweme.story

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bytedance.als.ApiCenter
import com.bytedance.als.dsl.ActivityResolver
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.ChooseMusicActivity
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.toolbar.BaseToolbarComponent
import com.ss.android.ugc.aweme.toolbar.ChooseMusicClickHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.story.shootvideo.services.AVStoryServiceImpl
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.gamora.recorder.exit.ExitApi
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseRecordToolbarAdapter
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import com.ss.android.ugc.gamora.recording.RecordingContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoryRecordActivityTest {
    @get:Rule
    val server = EffectServer()

    /** The story screen hosts its root scene over the activity's record components. */
    @Test
    fun startingTheStoryScreenBringsUpItsRootScene() {
        val activity = Robolectric.buildActivity(StoryRecordActivity::class.java).setup().get()
        val root = activity.rootScene.view!!
        assertTrue(root.isShown)
        assertNotNull(root.findViewById(R.id.gesture_layout))
        // Its record context is built from the activity's container; its components came up.
        val context = activity.rootScene.requireNavigationScene().H().a<RecordingContext>("record_env_context")
        assertSame(ActivityResolver.getObjectContainer(activity)!!.get(CameraComponent::class.java), context.cameraApiComponent)
        assertNotNull(ApiCenter.of(activity).getOrNull(ExitApi::class.java))
    }

    /** The story camera as AVStoryServiceImpl.launchRecord opens it. */
    private fun open(): StoryRecordActivity {
        val app = RuntimeEnvironment.getApplication()
        AVStoryServiceImpl().launchRecord(app, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(StoryRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    /** Holds the quick shoot tab's shutter for 1.5 s; how long it was held by the page's clock. */
    private fun record(activity: StoryRecordActivity): Long {
        val shutter = activity.rootScene.view!!.findViewById<View>(R.id.record_shutter)
        val now = SystemClock.uptimeMillis()
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // The clock read around the hold: the page's own work may move it on.
        val held = SystemClock.uptimeMillis() - now
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + held, MotionEvent.ACTION_UP, 1f, 1f, 0))
        return held
    }

    /** Taps the item of the page's toolbar that [which] picks. */
    private fun tapToolbarItem(activity: StoryRecordActivity, which: (ToolbarItem) -> Boolean) {
        val toolbar = (ApiCenter.of(activity).get(ToolbarView::class.java) as ToolbarLogicComponent).toolComponent.toolbarRecyclerView()
        val index = (toolbar.adapter as StoryBaseRecordToolbarAdapter).items.indexOfFirst(which)
        toolbar.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The quick shoot tab's shutter, held, records a segment into a file of the shoot's workspace. */
    @Test
    fun quickShootShutterRecordsASegment() {
        val activity = open()
        val held = record(activity)

        val context = ActivityResolver.getObjectContainer(activity)!!.get(ShortVideoContext::class.java)
        assertTrue(held >= 1500)
        assertEquals(listOf(held), context.videoSegments.map { it.duration })
        assertTrue(File(context.videoSegments[0].path!!).isFile)
    }

    /** Close leaves the page at once while nothing is recorded; with a clip it asks, and Discard leaves it. */
    @Test
    fun closeAndDiscardFinishThePage() {
        val empty = open()
        empty.rootScene.view!!.findViewById<View>(R.id.record_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(empty.isFinishing)

        val recorded = open()
        record(recorded)
        recorded.rootScene.view!!.findViewById<View>(R.id.record_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(recorded.isFinishing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(recorded.isFinishing)
    }

    /** The toolbar's music item opens the music chooser for the story's shoot. */
    @Test
    fun theToolbarsMusicItemOpensTheChooser() {
        val activity = open()
        tapToolbarItem(activity) { it.clickHandler is ChooseMusicClickHandler }

        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ChooseMusicActivity::class.java.name, request.component?.className)
    }

    /** The sticker panel, opened by the toolbar's magic item, hides at its own Close. */
    @Test
    fun theStickerPanelsCloseHidesIt() {
        server.add("default", "funny", "11", "Cat")
        val activity = open()
        tapToolbarItem(activity) { it.type == BaseToolbarComponent.TYPE_MAGIC }
        val shown = { text: String ->
            ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.isShown && it.id != R.id.record_close }
        }
        LocalServer.waitFor { shown("Cat") != null }

        // The panel's Close, not the page's.
        shown("Close")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown("Cat"))
    }
}
