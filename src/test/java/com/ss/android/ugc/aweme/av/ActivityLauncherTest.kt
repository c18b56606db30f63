/*
 * Drives ActivityLauncher through the ShortVideoRouter interface from a bare Activity and reads
 * the started intents from Robolectric's shadow. With the fix_transaction_too_large_exception flag
 * mocked on, startVideoPublish must open VideoPublishActivity carrying the caller's creation_id.
 * openPhotoPublish must open PhotoPublishActivity for a result with request code 1. The mocked
 * values are cleared after each test.
 */
package com.ss.android.ugc.aweme.av

import android.app.Activity
import android.content.Intent
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.photo.publish.PhotoPublishActivity
import com.ss.android.ugc.aweme.shortvideo.route.ShortVideoRouter
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The short-video router opens its screens: the photo publish page always for request 1, the publish page from a fresh intent under the experiment. */
@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {
    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun handsThePublishIntentOnAndOpensThePhotoPublishPageForRequestOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router: ShortVideoRouter = ActivityLauncher()

        ABMockManager.getInstance().setValue("fix_transaction_too_large_exception", true)
        val callers = Intent().putExtra("creation_id", "c1")
        router.startVideoPublish(activity, callers)
        val publish = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPublishActivity::class.java.name, publish.component!!.className)
        assertEquals("c1", publish.getStringExtra("creation_id"))

        // The 7 passed here is not the code that reaches the started activity: the assertion below
        // expects request code 1.
        router.openPhotoPublish(activity, PhotoContext(), 7)
        val photo = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PhotoPublishActivity::class.java.name, photo.intent.component!!.className)
        assertEquals(1, photo.requestCode)
    }
}
