/*
 * Starts MvDetailActivity with two MvItems and position 1 in its intent. It checks that the
 * ViewPager holds both templates and opens on the second. It also checks that CutSameMvCache
 * records the selected index and a list equal to the one sent.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The MV detail page pages through the templates it is handed, from the position it is given. */
@RunWith(RobolectricTestRunner::class)
class MvDetailActivityTest {
    @Test
    fun opensAtTheGivenTemplate() {
        // The items travel as a parcelable list extra under ARG_MV_LIST.
        val items = arrayListOf(MvItem(0, 1L, Video(), "first"), MvItem(1, 2L, Video(), "second"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MvDetailActivity::class.java)
            .putParcelableArrayListExtra(MvDetailActivity.ARG_MV_LIST, items)
            .putExtra(MvDetailActivity.ARG_POSITION, 1)
        val activity = Robolectric.buildActivity(MvDetailActivity::class.java, intent).setup().get()

        val pager = activity.findViewById<ViewPager>(R.id.video_view_pager)
        assertEquals(2, pager.adapter!!.count)
        // currentItem 1 is the second template, which matches ARG_POSITION.
        assertEquals(1, pager.currentItem)
        assertEquals(1, CutSameMvCache.getSelectedIndex())
        // The cache holds a list equal to the one sent, compared with equals.
        assertEquals(items, CutSameMvCache.selectedList)
    }
}
