/*
 * Checks EditEventReporter against sessions built by session(). reportPromptShow must write
 * exactly one message through EventLogger, read back from Robolectric's ShadowLog under
 * EventLogger.TAG; the message must start with the event name and carry the prompt type and the
 * session fields as key=value parts. getContentSource must map album or cut sessions to "upload"
 * and any other session to "shoot".
 */
package com.ss.android.ugc.aweme.shortvideo.edit

import com.ss.android.ugc.aweme.common.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The edit page's prompts are reported with the edit they are shown over. */
@RunWith(RobolectricTestRunner::class)
class EditEventReporterTest {

    /**
     * Each call builds a new session, so the flags set with apply in one assertion cannot leak
     * into the next.
     */
    private fun session() = EditSession().apply { creationId = "c-1"; mShootWay = "direct_shoot"; videoLength = 15000L }

    @Test
    fun shownPromptIsReportedWithItsEdit() {
        // Clearing the log first lets the size check count only the message written by this call.
        ShadowLog.clear()
        EditEventReporter.reportPromptShow(session(), "effect")
        val logs = ShadowLog.getLogsForTag(EventLogger.TAG).map { it.msg }
        assertEquals(1, logs.size)
        val msg = logs[0]
        assertTrue(msg, msg.startsWith("function_toast_show"))
        // The parts are checked by containment, so their order in the message is free.
        // content_type, content_source and enter_from are not set in session(), so the reporter
        // has to supply them.
        for (part in listOf("type=effect", "creation_id=c-1", "shoot_way=direct_shoot", "content_type=video",
                "content_source=shoot", "enter_from=video_edit_page")) {
            assertTrue(msg, msg.contains(part))
        }
    }

    @Test
    fun videoFromTheAlbumIsAnUpload() {
        // Either isUploadVideo or mFromCut on its own is enough to make the source "upload"; a
        // session with neither is "shoot".
        assertEquals("upload", EditEventReporter.getContentSource(session().apply { isUploadVideo = true }))
        assertEquals("upload", EditEventReporter.getContentSource(session().apply { mFromCut = true }))
        assertEquals("shoot", EditEventReporter.getContentSource(session()))
    }
}
