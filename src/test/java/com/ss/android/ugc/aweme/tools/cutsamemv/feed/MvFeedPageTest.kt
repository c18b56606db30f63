/*
 * Builds the pager for one category inside a Robolectric activity and keeps the page view that
 * instantiateItem returns for position 0. Separately, it asks CategoryLoaderFactory for a loader
 * for the same category. Events dispatched on that loader must then show up in the page's
 * RecyclerView, so the test relies on the factory's loader for a category being the one that
 * category's page listens to. The container is measured and laid out by hand so the list creates
 * its cells.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.model.CategoryLoaderFactory
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadResultEvent
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadType
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A category's feed page shows what its loader tells: a first page replaces the list, a next
 * page is appended, and while more pages follow no end footer is added.
 */
@RunWith(RobolectricTestRunner::class)
class MvFeedPageTest {
    /**
     * Each item gets a video from videoOf(null) and a title, which the cell shows in tv_title.
     */
    private fun item(id: Long, title: String) = MvItem(1, id, MvItem.videoOf(null), title)

    @Test
    fun loaderPagesReachTheirCategoryPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val category = MvCategory(5, "hot", 1)
        val pager = MvPagerAdapter(activity)
        pager.setItems(listOf(category))
        // Called directly with the container because the adapter is not attached to a pager; the
        // object it returns is the page view, which is cast and searched for its RecyclerView.
        val page = pager.instantiateItem(container, 0) as View
        val list = page.findViewById<RecyclerView>(R.id.rv)
        val loader = CategoryLoaderFactory.create(category, activity)

        // The REFRESH delivers one item and the LOAD_MORE delivers another. The expected count is
        // 1 + 1 = 2, which would be 1 if the second page replaced the first. The true passed with
        // both events keeps the end footer out, so the count is just the items.
        loader.dispatchEvent(LoadResultEvent(LoadType.REFRESH, listOf(item(1, "first")), true))
        loader.dispatchEvent(LoadResultEvent(LoadType.LOAD_MORE, listOf(item(2, "second")), true))
        // Lets updates posted to the main looper reach the adapter before the layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080×1920 measure and layout make the RecyclerView bind its rows; without them,
        // findViewHolderForAdapterPosition returns null.
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 1080, 1920)

        // Two rows and no footer, and the row at position 0 still holds the REFRESH item, "first",
        // after the append.
        assertEquals(2, list.adapter!!.itemCount)
        val firstCell = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("first", firstCell.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
