/*
 * Adds LiveBeautyCombinePanelFragment to a bare FragmentActivity and feeds its observers directly.
 * BeautyTabVisibilityObserver turns 1 and 2 into visible and invisible.
 * MakeupTabVisibilityObserver hides the makeup tab on false. The title observer sets the three tab
 * titles from a Triple.
 */
package com.ss.android.ugc.aweme.tools.beauty.live.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The live beauty panel's tabs follow the values the panel's observers receive.
 */
@RunWith(RobolectricTestRunner::class)
class LiveBeautyCombinePanelFragmentTest {
    private fun shownPanel(): LiveBeautyCombinePanelFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LiveBeautyCombinePanelFragment()
        // commitNow attaches the fragment synchronously, so its views exist when the test looks
        // them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun tabsFollowVisibilityAndTitles() {
        val panel = shownPanel()
        val beauty = panel.findCachedViewById(R.id.tv_beauty) as TextView
        val makeup = panel.findCachedViewById(R.id.tv_makeups_beauty) as TextView

        // The value 2 hides the beauty tab but keeps its space (INVISIBLE), unlike the makeup tab,
        // which becomes GONE.
        BeautyTabVisibilityObserver(panel).onChanged(2)
        assertEquals(View.INVISIBLE, beauty.visibility)
        // values other than 1 and 2 leave the tab as it is
        BeautyTabVisibilityObserver(panel).onChanged(7)
        assertEquals(View.INVISIBLE, beauty.visibility)
        BeautyTabVisibilityObserver(panel).onChanged(1)
        assertEquals(View.VISIBLE, beauty.visibility)
        // False removes the makeup tab from the layout entirely.
        MakeupTabVisibilityObserver(panel).onChanged(false)
        assertEquals(View.GONE, makeup.visibility)
        // no value leaves the makeup tab as it is
        MakeupTabVisibilityObserver(panel).onChanged(null)
        assertEquals(View.GONE, makeup.visibility)

        // With a null middle entry the makeup tab still reads "Makeup", while the outer two tabs
        // take "B" and "F".
        LiveBeautyCombinePanelFragmentSetTabTitleObserver(panel).onChanged(Triple("B", null, "F"))
        assertEquals("B", beauty.text.toString())
        assertEquals("Makeup", makeup.text.toString())
        assertEquals("F", (panel.findCachedViewById(R.id.tv_filter) as TextView).text.toString())
    }
}
