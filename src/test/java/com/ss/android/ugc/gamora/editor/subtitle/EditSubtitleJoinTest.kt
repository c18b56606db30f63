/*
 * Runs the captions tool end to end in the edit activity opened on a test video, with a local
 * server answering the upload key, submit and query requests. Each test clicks the Captions entry
 * in the tools list, then waits until the subtitle scene holds two subtitles. After that, save
 * writes them into the publish model and cancel leaves the model null; both hide the panel and
 * bring the toolbar back. A second click on the same entry shows the panel again and hides the
 * toolbar.
 */
package com.ss.android.ugc.gamora.editor.subtitle

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivityTest
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleItem
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule
import com.ss.ttuploader.TTVideoUploader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The editor's subtitles tool: the video goes up through the uploader (with the upload settings the
 * server gives), its URL is submitted to the subtitle service, the captions it answers are listed,
 * and saved they are the edit's.
 */
@RunWith(RobolectricTestRunner::class)
class EditSubtitleJoinTest {

    /**
     * The server picks its reply by path. Authkey gives a user key. Submit echoes the video_url
     * back with a sub- prefix, so video_url=abc&x=1 gives sub-abc. Every other path, the query
     * included, returns the same two subtitles.
     */
    @get:Rule
    val server = LocalServer { path, query ->
        when (path) {
            "/aweme/v1/upload/authkey/" -> """{"uploadVideoConfig":{"userKey":"k1"}}"""
            "/aweme/v1/subtitle/submit/" -> """{"status_code":0,"data":{"url":"sub-${query.substringAfter("video_url=").substringBefore('&')}"}}"""
            else -> """{"status_code":0,"data":{"subtitles":[{"text":"hello","startTime":0,"endTime":1500},{"text":"world","startTime":1500,"endTime":3000}]}}"""
        }
    }

    @Test
    fun theCaptionsOfTheUploadedVideoComeBackOntoTheEdit() {
        SubtitleModule.cachedSubtitleUrl = ""
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(6000))
        // The tools list's first child is a ViewGroup holding the tool views, and first() picks
        // the one whose content description is Captions.
        val tools = (activity.findViewById<ViewGroup>(R.id.rv_tools)).getChildAt(0) as ViewGroup
        val captions = (0 until tools.childCount).map { tools.getChildAt(it) }.first { it.contentDescription == "Captions" }
        captions.performClick()
        ShadowLooper.idleMainLooper()
        val panel = activity.editRootScene.findSceneByTag<EditSubtitleScene>("EditSubtitleScene")!!
        // The subtitles come back over the local server, so the test waits for both before
        // checking.
        LocalServer.waitFor { panel.subtitles.size == 2 }

        // The video went up through the uploader; the id it was stored under was submitted, and its answer queried.
        val submitted = server.asked().first { it.startsWith("/aweme/v1/subtitle/submit/") }.substringAfter("video_url=").substringBefore('&')
        // That id names a file in the uploader's folder, which shows the video went up before it
        // was submitted.
        assertTrue(File(TTVideoUploader.uploadFolder(), submitted).isFile)
        // The last request is the query, which passes the submit reply's url back as url.
        assertEquals("/aweme/v1/subtitle/query/?url=sub-$submitted", server.lastAsked())
        assertEquals(2, panel.mSubtitleRecyclerView.adapter!!.itemCount)
        // With results in, the loading progress is gone and the editor toolbar stays hidden while
        // the panel is open.
        assertEquals(View.GONE, panel.mLoadingProgress.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_btn_container).visibility)

        // Save copies the listed subtitles into the publish model as SubtitleItems, in order.
        panel.saveView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(SubtitleItem("hello", 0, 1500), SubtitleItem("world", 1500, 3000)), activity.publishModel.subtitleData)
        assertEquals(View.GONE, panel.view!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_btn_container).visibility)
    }

    @Test
    fun cancelWithNothingChangedLeavesThePanelAndBringsTheToolbarBack() {
        SubtitleModule.cachedSubtitleUrl = ""
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(6000))
        val tools = (activity.findViewById<ViewGroup>(R.id.rv_tools)).getChildAt(0) as ViewGroup
        (0 until tools.childCount).map { tools.getChildAt(it) }.first { it.contentDescription == "Captions" }.performClick()
        ShadowLooper.idleMainLooper()
        val panel = activity.editRootScene.findSceneByTag<EditSubtitleScene>("EditSubtitleScene")!!
        LocalServer.waitFor { panel.subtitles.size == 2 }

        panel.cancelView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.view!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_btn_container).visibility)
        // Cancel writes no subtitles, so the publish model's list stays null.
        assertEquals(null, activity.publishModel.subtitleData)
    }

    @Test
    fun openedAgainAfterACancelThePanelHidesTheToolbarAgain() {
        SubtitleModule.cachedSubtitleUrl = ""
        val activity = VEVideoPublishEditActivityTest.openOnVideo(VEVideoPublishEditActivityTest.video(6000))
        val tools = (activity.findViewById<ViewGroup>(R.id.rv_tools)).getChildAt(0) as ViewGroup
        val captions = (0 until tools.childCount).map { tools.getChildAt(it) }.first { it.contentDescription == "Captions" }
        captions.performClick()
        ShadowLooper.idleMainLooper()
        val panel = activity.editRootScene.findSceneByTag<EditSubtitleScene>("EditSubtitleScene")!!
        LocalServer.waitFor { panel.subtitles.size == 2 }
        panel.cancelView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_btn_container).visibility)

        // The same Captions view is clicked again, and the panel found earlier shows once more
        // while the toolbar hides.
        captions.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, panel.view!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_btn_container).visibility)
    }
}
