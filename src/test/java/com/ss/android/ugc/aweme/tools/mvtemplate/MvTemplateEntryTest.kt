/*
 * Walks a template from the record page. The detail launch callback's success starts the MV detail
 * page with the chosen item as its one-element list and leaves CutSameMvController as
 * CutSameMvManager's service. The select button on that page then starts another page for a
 * result. A second test opens the controller's preview and expects the record page to finish.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.tools.cutsamemv.model.CutsameDataItem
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

/** From the record page: a chosen template opens on the MV detail page and goes on to the cut-same page; the MV sheet's preview leaves the page. */
@RunWith(RobolectricTestRunner::class)
class MvTemplateEntryTest {
    @Test
    fun chosenTemplateOpensOnTheDetailPage() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        // The item's extra holds the cut-same data: a template url, an extra string and an md5.
        val item = MvItem(1, 9L, Video(), "only", extra = CutsameDataItem(templateUrl = "https://t/x.zip", extra = "{}", md5 = "m"))
        MvTemplateEntry.MvDetailLaunchCallback(activity, activity.shortVideoContext, item).onSuccess()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MvDetailActivity::class.java.name, started.component!!.className)
        assertEquals(arrayListOf(item), started.getParcelableArrayListExtra<MvItem>(MvDetailActivity.ARG_MV_LIST))
        assertTrue(CutSameMvManager.service is CutSameMvController)

        // Using it there hands the template to the cut-same player page.
        val detail = Robolectric.buildActivity(MvDetailActivity::class.java, started).setup().get()
        detail.findViewById<View>(R.id.select_tv).performClick()
        // The test expects request code 10111 from the select click.
        assertEquals(10111, shadowOf(detail).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun previewExitsTheRecordPage() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        CutSameMvController(activity.shortVideoContext).openPreview(activity)
        assertTrue(activity.isFinishing)
    }
}
