/*
 * Drives the two POI ranking activities under Robolectric against a LocalServer rule whose
 * responder branches on the query string. A query containing district_code=110108 gets a one-place
 * board, and any other query gets a two-place board plus the city's district options. The first
 * test launches JediPoiRankActivity for a city and a district, lays out the list by hand, and
 * checks the rows and the recorded request. It then picks a district from the popup and polls
 * until the board reloads. The second test sets status 500 and expects JediPoiNewRankActivity to
 * show the error state with an empty list.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui;

import static com.ss.android.ugc.aweme.feed.LocalServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The POI ranking boards (both pages) load a city district's places from the server (a local one here). */
@RunWith(RobolectricTestRunner.class)
public class JediPoiRankActivityTest {
    /**
     * The initial request names district 110105, so it takes the default branch; that branch is
     * the only one that carries the district options. Picking North sends 110108 and gets the
     * narrower answer.
     */
    @Rule
    public final LocalServer server = new LocalServer((path, query) -> query.contains("district_code=110108")
            ? "{\"status_code\":0,\"rank_list\":[{\"poi_id\":\"p3\",\"poi_name\":\"Book shop\",\"rank\":1}]}"
            : "{\"status_code\":0,\"rank_list\":[{\"poi_id\":\"p1\",\"poi_name\":\"Tea house\",\"rank\":1},"
            + "{\"poi_id\":\"p2\",\"poi_name\":\"Noodle bar\",\"rank\":2}],"
            + "\"city_option\":{\"code\":\"110000\",\"name\":\"City\",\"district_options\":["
            + "{\"code\":\"110108\",\"name\":\"North\"},{\"code\":\"110105\",\"name\":\"East\"}]}}");

    @Test
    public void showsThePlacesInRankOrderAndNarrowsThemToAChosenDistrict() throws Exception {
        // The second request must keep city_code=110000 while only the district code changes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JediPoiRankActivity.class)
                .putExtra(JediPoiRankActivity.EXTRA_CITY_CODE, "110000")
                .putExtra(JediPoiRankActivity.EXTRA_DISTRICT_CODE, "110105");
        JediPoiRankActivity activity = Robolectric.buildActivity(JediPoiRankActivity.class, intent).setup().get();
        DmtStatusView statusView = activity.findViewById(R.id.status_view);

        // The assertions below must run only once the activity reports its list initialized, so
        // the test waits for that condition first.
        waitFor(activity::isListInitialized);
        RecyclerView list = activity.findViewById(R.id.poi_rank_list);
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out by hand at 480 by 800. Without that, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        // The row text puts the rank before the name, so rank 1 and "Tea house" become "1. Tea
        // house".
        assertEquals("1. Tea house", ((TextView) list.getChildAt(0).findViewById(R.id.type_name)).getText().toString());
        assertEquals(View.GONE, statusView.getVisibility());
        List<String> asked = server.asked();
        // The recorded path is passed as the assertion message, so a failure prints what was
        // actually requested.
        assertTrue(asked.get(0), asked.get(0).startsWith("/aweme/v1/poi/rank/list/?"));
        assertTrue(asked.get(0), asked.get(0).contains("city_code=110000") && asked.get(0).contains("district_code=110105"));

        // The city's districts are offered; choosing one narrows the board to it.
        TextView district = activity.findViewById(R.id.poi_rank_district);
        assertEquals(View.VISIBLE, district.getVisibility());
        district.performClick();
        // The popup is the one the district click just opened. Its options list is measured
        // AT_MOST 800 so it can wrap its two entries.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.type_choose_recyclerview);
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 480, 800);
        TextView north = options.getChildAt(0).findViewById(R.id.type_name);
        assertEquals("North", north.getText().toString());
        north.performClick();
        // Polls for the reload: up to 1000 rounds of a 10 ms sleep, a main-looper idle and a
        // relayout, about ten seconds in all. The loop stops early once the first row reads "1.
        // Book shop". The relayout each round lets the list rebind its rows to the new data.
        for (int i = 0; i < 1000 && !"1. Book shop".equals(firstRow(list)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            list.layout(0, 0, 480, 800);
        }
        // If the loop ran out of rounds, the failure shows here as a text mismatch rather than a
        // hang.
        assertEquals("1. Book shop", firstRow(list));
        assertEquals("North", district.getText().toString());
        asked = server.asked();
        // The district pick is expected to produce the second recorded request, with the same city
        // and the new district.
        assertTrue(asked.get(1), asked.get(1).contains("city_code=110000") && asked.get(1).contains("district_code=110108"));
    }

    private static String firstRow(RecyclerView list) {
        View row = list.getChildAt(0);
        // Returns null while the list has no child views, which the polling loop treats as not yet
        // reloaded.
        return row == null ? null : ((TextView) row.findViewById(R.id.type_name)).getText().toString();
    }

    @Test
    public void theNewPageShowsTheErrorWhenTheBoardFailsToLoad() throws Exception {
        // Setting the status before the activity is built makes its very first request fail.
        server.status = 500;
        JediPoiNewRankActivity activity = Robolectric.buildActivity(JediPoiNewRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JediPoiNewRankActivity.class)
                        .putExtra(JediPoiRankActivity.EXTRA_CITY_CODE, "110000")).setup().get();
        DmtStatusView statusView = activity.findViewById(R.id.status_view);
        waitFor(() -> statusView.getStatus() == DmtStatusView.STATUS_ERROR);
        assertEquals(DmtStatusView.STATUS_ERROR, statusView.getStatus());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.poi_rank_list)).getAdapter().getItemCount());
    }
}
