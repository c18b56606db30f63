/*
 * Drives the subtitle panel against a fake recognition service whose answers are bolts tasks.
 * openPanel sets the static cachedSubtitleUrl, attaches a module to a fresh activity with a 3000
 * ms video and the fake api, and drains the main looper so recognised lines reach
 * mSubtitleAdapter. Because cachedSubtitleUrl is shared static state, every test sets it before
 * attaching. An empty value sends the module through upload and submit, while a query key goes
 * straight to query. The last test holds the answer back with a TaskCompletionSource to check the
 * order of position changes and arriving lines.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import bolts.Task
import bolts.TaskCompletionSource
import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubtitleModuleTest {

    /**
     * Three back-to-back one-second lines covering 0 to 3000 ms, the duration passed to attach.
     */
    private fun lines() = listOf(SubtitleItem("a", 0, 1000), SubtitleItem("b", 1000, 2000), SubtitleItem("c", 2000, 3000))

    /** The service answers status 0 with lines: the panel lists them and nothing counts as edited. */
    private fun openPanel(cachedUrl: String = "query-key", upload: LocalVideoCreation? = null, video: String = "/video.mp4"): SubtitleModule {
        // A new activity per call, so panels from different tests share nothing but the static
        // key.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // submit answers key-of plus the url it got; query returns the three lines for such a key
        // or for query-key, and an empty list otherwise, so a wrong key shows as an empty panel.
        val api = object : SubtitleApiV2 {
            override fun submit(videoUrl: String, type: Int, maxLines: Int): Task<SubtitleQueryResponse> =
                Task.forResult(SubtitleQueryResponse().apply { data.url = "key-of-$videoUrl" })
            override fun query(key: String): Task<SubtitleQueryResponse> =
                Task.forResult(SubtitleQueryResponse().apply { data.url = key; data.subtitles = if (key.startsWith("key-of-") || key == "query-key") lines() else emptyList() })
        }
        // Setting this before attach decides whether the module submits first or queries at once.
        SubtitleModule.cachedSubtitleUrl = cachedUrl
        val module = SubtitleModule()
        // Only the upload test passes a creation; the others leave it null.
        module.creation = upload
        module.attach(activity, EditSession(), FrameLayout(activity), video, 3000, api)
        shadowOf(Looper.getMainLooper()).idle()
        return module
    }

    /** No earlier submit: the video is uploaded, submitted and its query key kept. */
    @Test
    fun videoIsUploadedAndSubmittedFirst() {
        // A real temporary file with some bytes, so the upload step has something to read.
        val video = File.createTempFile("subtitle", ".mp4").apply { writeText("frames") }
        val module = openPanel("", LocalVideoCreation(), video.path)
        // A single idle is not enough on the upload path, so the test polls for up to 5 s, idling
        // every 20 ms, until lines appear.
        val deadline = System.currentTimeMillis() + 5000
        while (module.mSubtitleAdapter.listData.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(lines(), module.mSubtitleAdapter.listData)
        // The key kept afterwards is the one submit returned, which starts with key-of.
        assertTrue(SubtitleModule.cachedSubtitleUrl.startsWith("key-of-"))
    }

    @Test
    fun recognisedLinesAreListed() {
        val module = openPanel()
        assertEquals(lines(), module.mSubtitleAdapter.listData)
        // Only listing the recognised lines must not count as an edit.
        assertFalse(module.isModified)
    }

    @Test
    fun deletedLineMergesIntoThePreviousOne() {
        val module = openPanel()
        val listData = ArrayList(module.mSubtitleAdapter.listData)
        // Opens line b at index 1 for editing, then switches to delete mode and selects that line
        // in the edit adapter.
        module.editItem(listData[1], 1)
        module.mIsDeleteMode = true
        module.mEditAdapter.toggleSelected(listData[1])
        val edited = ArrayList(module.mEditAdapter.listData)
        // Saving with b deleted gives its span to a: a grows from 0–1000 ms to 0–2000 ms and c
        // stays 2000–3000 ms.
        SaveSubtitleClickListener(module, edited, listData, PromptClickListener(module, edited, listData[1], 1L)).onClick(module.getContentLayout())
        assertEquals(listOf(SubtitleItem("a", 0, 2000), SubtitleItem("c", 2000, 3000)), module.subtitleItems)
    }

    @Test
    fun panelButtonsCancelAndSave() {
        val module = openPanel()
        // Advances the looper clock one second before each click, so delayed work from the
        // previous click has run.
        fun click(view: android.view.View) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            view.performClick()
        }
        // nothing changed: cancel leaves without asking
        click(module.cancelView)
        // With nothing changed, cancel leaves and no dialog exists.
        assertNull(ShadowDialog.getLatestDialog())
        // a changed style: cancel asks first
        module.model.infoStickerModel.mColor = 0xFF00FF00.toInt()
        click(module.cancelView)
        assertNotNull(ShadowDialog.getLatestDialog())
        // save hands the subtitles on
        click(module.saveView)
        // Save sets the edit view model's saveState to true.
        assertEquals(true, module.editViewModel.saveState.value)
    }

    /** A position change that comes while the lines are still being recognised leaves later ones free to select. */
    @Test
    fun positionChangeBeforeTheLinesArriveDoesNotBlockLaterOnes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // submit and query both return this task, so the answer arrives only when the test
        // completes it.
        val answer = TaskCompletionSource<SubtitleQueryResponse>()
        val api = object : SubtitleApiV2 {
            override fun submit(videoUrl: String, type: Int, maxLines: Int): Task<SubtitleQueryResponse> = answer.task
            override fun query(key: String): Task<SubtitleQueryResponse> = answer.task
        }
        SubtitleModule.cachedSubtitleUrl = "query-key"
        val module = SubtitleModule()
        module.attach(activity, EditSession(), FrameLayout(activity), "/video.mp4", 3000, api)
        val listener = PositionChangeListener(module)
        // This first change comes while the panel has no lines yet.
        listener.onPositionChanged(0)
        answer.setResult(SubtitleQueryResponse().apply { data.url = "query-key"; data.subtitles = lines() })
        shadowOf(Looper.getMainLooper()).idle()
        val list = module.getRecyclerView()
        // A 300×300 layout gives the list real children to scroll to and select.
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 300)
        listener.onPositionChanged(0)
        // The second change takes effect: the scroll helper has a target, the adapter selects that
        // same row, and isSelecting is clear again.
        assertTrue(module.scrollHelper.targetPosition != -1)
        assertEquals(module.scrollHelper.targetPosition, module.mSubtitleAdapter.selectedPosition)
        assertFalse(module.isSelecting)
    }
}
