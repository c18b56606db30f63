/*
 * Exercises PoiStreetFeedActivity under Robolectric against a LocalServer whose responder pages by
 * cursor. Cursor 0 returns two videos, has_more true and next cursor 2; any other cursor returns a
 * third video with has_more false. The tests check that the second page follows the first, that
 * the title bar shows the street name and its back button finishes the activity, and that a 500
 * reply shows the error view whose retry loads once the server answers 200. launch builds each
 * activity with the same three extras and makes it visible.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui;

import static com.ss.android.ugc.aweme.feed.LocalServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.LocalServer;
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter;
import com.ss.android.ugc.aweme.poi.nearby.adapter.PoiStreetFeedAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The street feed loads its videos a page at a time from the server (a local one here). */
@RunWith(RobolectricTestRunner.class)
public class PoiStreetFeedActivityTest {
    /**
     * The responder branches only on cursor=0, so every later request gets the final page. Its
     * has_more false is what ends the paging.
     */
    @Rule
    public final LocalServer server = new LocalServer((path, query) -> query.contains("cursor=0")
            ? "{\"status_code\":0,\"has_more\":true,\"cursor\":2,\"aweme_list\":["
                + "{\"aweme_id\":\"1\",\"desc\":\"first\",\"video\":{}},{\"aweme_id\":\"2\",\"desc\":\"second\",\"video\":{}}]}"
            : "{\"status_code\":0,\"has_more\":false,\"cursor\":3,\"aweme_list\":["
                + "{\"aweme_id\":\"3\",\"desc\":\"third\",\"video\":{}}]}");

    private PoiStreetFeedActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiStreetFeedActivity.class)
                .putExtra(PoiStreetFeedActivity.EXTRA_STREET_ID, "s1")
                .putExtra(PoiStreetFeedActivity.EXTRA_CITY, "110000")
                .putExtra(PoiStreetFeedActivity.EXTRA_STREET_NAME, "Lake Road");
        // visible() attaches the activity's window; the title check relies on isShown, which is
        // false for views not attached to a visible window.
        return Robolectric.buildActivity(PoiStreetFeedActivity.class, intent).setup().visible().get();
    }

    @Test
    public void loadsTheFirstPageThenTheNextAtTheEndUntilNoneFollows() throws Exception {
        PoiStreetFeedActivity activity = launch();
        // The field loadMoreView holds the feed's PoiStreetFeedAdapter, and the tests read items
        // and load state through it.
        PoiStreetFeedAdapter adapter = activity.loadMoreView;
        RecyclerView list = activity.findViewById(R.id.feed_recycler_view);
        // A height of 4000 leaves room for the first page's rows and its footer without any
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        // The footer of the first page comes into view, so the second page is asked for.
        waitFor(() -> adapter.getLoadMoreState() == LoadMoreRecyclerViewAdapter.STATE_EMPTY);

        // getItemCount includes the footer row, so 4 items means 3 videos: two from the first page
        // and one from the second.
        assertEquals(3, adapter.getItemCount() - 1);
        assertEquals("third", adapter.getItem(2).getDesc());
        List<String> asked = server.asked();
        // Only two requests are recorded, because paging stops once the second page reports
        // has_more false.
        assertEquals(2, asked.size());
        assertTrue(asked.get(0), asked.get(0).startsWith("/aweme/v1/poi/street/aweme/"));
        assertTrue(asked.get(0), asked.get(0).contains("street_id=s1") && asked.get(0).contains("cursor=0"));
        // The second request carries the cursor value 2 returned by the first page, not a count of
        // items loaded.
        assertTrue(asked.get(1), asked.get(1).contains("cursor=2"));
        DmtStatusView statusView = activity.findViewById(R.id.status_view);
        assertEquals(View.GONE, statusView.getVisibility());
    }

    @Test
    public void theTitleBarShowsTheStreetAndItsBackCloses() {
        PoiStreetFeedActivity activity = launch();
        TextView title = activity.findViewById(R.id.poi_street_title);
        assertTrue(title.isShown());
        assertEquals("Lake Road", title.getText().toString());
        activity.findViewById(R.id.poi_street_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndATapLoadsAgain() throws Exception {
        // The 500 status applies to every request until the test sets 200 again.
        server.status = 500;
        PoiStreetFeedActivity activity = launch();
        DmtStatusView statusView = activity.findViewById(R.id.status_view);
        waitFor(() -> statusView.getStatus() == DmtStatusView.STATUS_ERROR);
        assertEquals(DmtStatusView.STATUS_ERROR, statusView.getStatus());
        assertEquals(View.VISIBLE, statusView.getVisibility());

        server.status = 200;
        // The retry control is reached as the status view's third child, so a change in that
        // view's child order breaks this lookup.
        statusView.getChildAt(2).performClick();
        // A count above 1 means at least one video has loaded besides the footer row.
        waitFor(() -> activity.loadMoreView.getItemCount() > 1);
        assertEquals("first", activity.loadMoreView.getItem(0).getDesc());
    }
}
