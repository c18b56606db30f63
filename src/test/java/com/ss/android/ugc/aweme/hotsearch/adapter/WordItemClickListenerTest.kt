/*
 * Checks that a click through the listener object, using a view created from an activity, starts
 * the ranking board activity and sets the word-board-entered flag on the shared entrance state.
 * The started intent is recorded on the activity that supplied the view's context.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter

import android.app.Activity
import android.view.View
import com.ss.android.ugc.aweme.hotsearch.HotSearchEntranceState
import com.ss.android.ugc.aweme.hotsearch.RankingListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mini word board's "more" row opens the whole ranking board and marks it entered. */
@RunWith(RobolectricTestRunner::class)
class WordItemClickListenerTest {
    @Test
    fun moreRowOpensTheWholeBoard() {
        // A bare activity is enough, since the view only has to supply a context for starting the
        // board.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WordItemClickListener.onClick(View(activity))
        assertEquals(RankingListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(HotSearchEntranceState.instance.wordBoardEntered)
    }
}
