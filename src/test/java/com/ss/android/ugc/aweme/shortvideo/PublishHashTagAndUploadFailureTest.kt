/*
 * Checks two parts of publishing. HashTagTitleListener rebuilds the hashtag text of a
 * HashTagsModule only when the module already has hash info. An UploadFailureCallable run on a
 * publish service's upload callback records an UploadFailure and finishes the current
 * PublishManager task.
 */
package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.port.RecommendHashInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The publish side's hashtag text as the title changes, and an upload failure ending the publish. */
class PublishHashTagAndUploadFailureTest {
    @Test
    fun titleChangeRebuildsTheHashTagTextOnlyWithHashInfo() {
        val module = HashTagsModule()
        module.hashTagList.addAll(listOf("dance", "cat"))
        HashTagTitleListener(module).onTitleChanged("hi")
        // With no hash info set, a title change does not create one.
        assertNull(module.hashInfo)

        module.hashInfo = RecommendHashInfo()
        HashTagTitleListener(module).onTitleChanged("my #cat")
        // The title already contains "#cat", so only the tag "dance" from the list remains in the
        // rebuilt text.
        assertEquals("#dance", module.hashInfo.hashTagText)
    }

    @Test
    fun uploadFailureEndsThePublishTaskWithTheError() {
        val task = PublishManager.Task("t1")
        // PublishManager.get() holds the current task for the process, so it is set here and reset
        // to null at the end of the test.
        PublishManager.get().currentTask = task
        val service = ShortVideoPublishService()
        // The callable returns null, and its effects land on the service and the task.
        assertNull(UploadFailureCallable(ShortVideoPublishService.UploadCallback(service)).call())
        assertTrue(service.error is UploadFailure)
        // The recorded error wraps a cause whose message is the text checked here.
        assertEquals("Video has failed to upload", service.error!!.cause!!.message)
        assertTrue(task.isFinished)
        PublishManager.get().currentTask = null
    }
}
