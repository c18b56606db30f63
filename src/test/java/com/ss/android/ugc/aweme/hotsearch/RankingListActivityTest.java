/*
 * Checks the hot-search ranking board. On start the activity requests the list path, and the
 * adapter fills with an update-time row, the words and a footer. Each row shows a title, a rank
 * and a heat value in units of ten thousand. A local server rule answers every request with the
 * same two-word JSON unless a test changes its status. Tapping a loaded word starts the hot-spot
 * detail page with a feed parameter that names the word. After a failed load, tapping a
 * placeholder does nothing and logs no trending-word event. Loading is asynchronous, so tests wait
 * on a condition before asserting.
 */
package com.ss.android.ugc.aweme.hotsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailActivity;
import com.ss.android.ugc.aweme.discover.model.HotSearchItem;
import com.ss.android.ugc.aweme.feed.LocalServer;
import com.ss.android.ugc.aweme.feed.param.FeedParam;
import com.ss.android.ugc.aweme.hotsearch.adapter.RankingListWordAdapter;
import com.ss.android.ugc.aweme.hotsearch.utils.HotSearchViewUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The hot-search board loads its words from the server (a local one here) and shows them ranked; a tapped word opens its hot-spot page. */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {
    /**
     * Every request gets this body: status 0, update time "10:30", and two words at positions 1
     * and 2 with heat 1234567 and 987.
     */
    @Rule
    public final LocalServer server = new LocalServer((path, query) -> "{\"status_code\":0,\"data\":{\"active_time\":\"10:30\",\"word_list\":["
            + "{\"word\":\"first word\",\"position\":1,\"hot_value\":1234567},"
            + "{\"word\":\"second word\",\"position\":2,\"hot_value\":987}]}}");

    @Test
    public void theBoardShowsPlaceholdersThenTheLoadedWordsInRankOrderAndATapOpensTheWordsPage() throws Exception {
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        RankingListWordAdapter adapter = activity.getAdapter();

        // getItem counts words only, so index 0 is the first word, while view position 0 is the
        // update-time row. The wait ends once the fetched words have replaced the placeholders.
        LocalServer.waitFor(() -> "first word".equals(wordAt(adapter, 0)));
        assertTrue(server.lastAsked().startsWith("/aweme/v1/hot/search/list/?"));
        assertEquals(4, adapter.getItemCount()); // update time, two words, footer
        assertEquals("10:30", adapter.updateTime);

        RecyclerView list = activity.findViewById(R.id.hotsearch_board_list);
        // Measuring and laying out by hand at 720x1600 makes the RecyclerView bind its rows, so
        // findViewByPosition can return a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        // Position 1, because position 0 is the update-time row.
        View firstRow = list.getLayoutManager().findViewByPosition(1);
        assertNotNull(firstRow);
        assertEquals("first word", ((TextView) firstRow.findViewById(R.id.item_title)).getText().toString());
        assertEquals("1", ((TextView) firstRow.findViewById(R.id.item_rank_text)).getText().toString());
        // 1234567 / 10000 = 123.4567, shown rounded to one decimal with the "w" suffix.
        assertEquals("123.5w", ((TextView) firstRow.findViewById(R.id.item_count)).getText().toString());

        firstRow.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HotSpotDetailActivity.class.getName(), started.getComponent().getClassName());
        // The tapped word and the fact that it came from the ranking travel in the feed parameter
        // extra.
        FeedParam param = (FeedParam) started.getSerializableExtra(DetailActivity.EXTRA_FEED_PARAM);
        assertEquals("first word", param.getHotSearch());
        assertTrue(param.isFromHotSearchRanking());
    }

    @Test
    public void afterAFailedLoadThePlaceholderRowsNeitherOpenAPageNorLog() throws Exception {
        // A 500 status makes the load fail, so the load-failed toast appears instead of words.
        server.status = 500;
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        LocalServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.hotsearch_load_failed), ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.hotsearch_board_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        // With no words loaded, the adapter keeps ten placeholder rows between the header and the
        // footer.
        assertEquals(12, activity.getAdapter().getItemCount()); // update time, ten placeholders, footer
        list.getLayoutManager().findViewByPosition(1).performClick();

        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // The click is not reported, because no log line under the logger's tag starts with
        // "trending_words".
        assertTrue(ShadowLog.getLogsForTag(EventLogger.TAG).stream().noneMatch(log -> log.msg.startsWith("trending_words")));
    }

    /**
     * Returns the word at an adapter item index, or null while no item is there.
     */
    private static String wordAt(RankingListWordAdapter adapter, int index) {
        HotSearchItem item = adapter.getItem(index);
        return item == null ? null : item.getWord();
    }

    @Test
    public void dividerAndTrendingRowsTakeTheirOwnViewTypes() {
        // Items are set by hand, so no load takes place and the view types depend only on the
        // items.
        RankingListWordAdapter adapter = new RankingListWordAdapter(RuntimeEnvironment.getApplication(), null, false);
        HotSearchItem word = new HotSearchItem();
        HotSearchItem header = new HotSearchItem();
        // A heat of -1 makes the item a divider row with view type -1. A trending item takes -2,
        // and a plain word takes 0.
        header.setHotValue(-1L);
        HotSearchItem trending = new HotSearchItem();
        trending.setIsTrending(true);
        adapter.setItems(Arrays.asList(word, header, trending));
        // View positions run one ahead of the items because of the update-time row. Position 4 is
        // the footer after the three items.
        assertEquals(1, adapter.getItemViewType(0)); // update time
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(-1, adapter.getItemViewType(2));
        assertEquals(-2, adapter.getItemViewType(3));
        assertEquals(3, adapter.getItemViewType(4)); // footer
    }

    @Test
    public void heatReadsInTensOfThousandsFromTenThousandOn() {
        // Below 10000 the value shows as a plain integer. From 10000 on it is divided by 10000,
        // and a whole result is shown without a decimal ("1w").
        assertEquals("9999", HotSearchViewUtils.formatHotValue(9999));
        assertEquals("1w", HotSearchViewUtils.formatHotValue(10000));
        assertEquals("123.5w", HotSearchViewUtils.formatHotValue(1234567));
    }
}
