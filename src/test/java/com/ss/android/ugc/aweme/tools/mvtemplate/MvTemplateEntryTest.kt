package com.ss.android.ugc.aweme.tools.mvtemplate

import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.detail.MvDetailActivity
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the record page: a chosen template opens on the MV detail page, and the MV sheet's preview leaves the page. */
@RunWith(RobolectricTestRunner::class)
class MvTemplateEntryTest {
    @Test
    fun chosenTemplateOpensOnTheDetailPage() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val item = MvItem(1, 9L, Video(), "only")
        MvTemplateEntry.MvDetailLaunchCallback(activity, activity.shortVideoContext, item).onSuccess()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MvDetailActivity::class.java.name, started.component!!.className)
        assertEquals(arrayListOf(item), started.getParcelableArrayListExtra<MvItem>(MvDetailActivity.ARG_MV_LIST))
        assertTrue(CutSameMvManager.service is CutSameMvController)
    }

    @Test
    fun previewExitsTheRecordPage() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        CutSameMvController(activity.shortVideoContext).openPreview(activity)
        assertTrue(activity.isFinishing)
    }
}
