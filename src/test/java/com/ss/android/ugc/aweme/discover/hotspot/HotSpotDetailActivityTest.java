/*
 * Drives HotSpotDetailActivity under Robolectric against a LocalServer rule whose handler answers
 * by request path: comment lists, a spot's video list, and otherwise the list of spots. Each test
 * launches the activity with a FeedParam carrying a hot word. It then waits with
 * LocalServer.waitFor until the answer has been applied, and reads views and the page fragment's
 * view-model state. The static latch and the noSpots flag let tests steer the handler. The noSpots
 * flag is reset in a finally block, while the latch, once released, stays open for the rest of the
 * run.
 */
package com.ss.android.ugc.aweme.discover.hotspot;

import static com.ss.android.ugc.aweme.feed.LocalServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABMockManager;
import com.bytedance.jedi.arch.Loading;
import com.bytedance.jedi.arch.Success;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.discover.hotspot.list.HotSpotListDialog;
import com.ss.android.ugc.aweme.discover.model.BarrageData;
import com.ss.android.ugc.aweme.discover.model.HotSearchItem;
import com.ss.android.ugc.aweme.feed.LocalServer;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.param.FeedParam;
import com.ss.android.ugc.aweme.hotsearch.RankingListActivity;
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The hot-spot page shows a spot's videos from the server (a local one here) and switches spots from
 * its list; a pushed spot without videos leaves for its top video or the ranking board.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSpotDetailActivityTest {
    /**
     * The handler gets the request path and query string and returns the JSON body. Any request
     * that is neither a comment list nor a video list falls through to the spot-list answer at the
     * end.
     */
    @Rule
    public final LocalServer server = new LocalServer((path, query) -> {
        if (path.startsWith("/aweme/v2/comment/list/")) {
            // the first video of a spot has two comments, one of them empty
            return query.contains("aweme_id=w1-1")
                    ? "{\"status_code\":0,\"comments\":[{\"cid\":\"c1\",\"text\":\"so hot\"},{\"cid\":\"c2\",\"text\":\"\"}]}"
                    : "{\"status_code\":0,\"comments\":[]}";
        }
        if (path.startsWith("/aweme/v1/hot/search/video/list/")) {
            // The regex keeps only the hotword value. For "hotword=w1&cursor=0" it yields "w1",
            // which then names the two videos "w1-1" and "w1-2". A query without a hotword is left
            // whole.
            String word = query.replaceAll(".*hotword=([^&]*).*", "$1");
            if (word.equals("held")) {
                // the server holds this spot's answer until the test lets it go
                try {
                    // The wait is bounded at five seconds, so a test that never counts down cannot
                    // hang the server thread; after the timeout the normal list is returned. After
                    // the first countDown, later "held" requests pass straight through.
                    held.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // The handler lambda cannot throw a checked exception, so an interruption is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
            if (query.contains("hotword=pushed")) {
                // a pushed spot without videos here, whose top video the server names
                return "{\"status_code\":0,\"has_more\":false,\"aweme_list\":[],\"hot_search_item\":{\"word\":\"pushed\",\"top_aweme_id\":\"top1\"}}";
            } else if (query.contains("hotword=gone")) {
                // Unlike "pushed", this answer has no hot_search_item, so there is no top video to
                // leave for and the page falls back to the ranking board.
                return "{\"status_code\":0,\"has_more\":false,\"aweme_list\":[]}";
            }
            // Every other word gets exactly two videos with has_more false, so one page is the
            // whole list and tests can wait for a size of two.
            return "{\"status_code\":0,\"has_more\":false,\"cursor\":2,\"aweme_list\":["
                    + "{\"aweme_id\":\"" + word + "-1\",\"desc\":\"" + word + " first\"},"
                    + "{\"aweme_id\":\"" + word + "-2\",\"desc\":\"" + word + " second\"}]}";
        }
        // This flag is read on the server thread while the test thread writes it, which is why the
        // field is volatile.
        if (noSpots) {
            return "{\"status_code\":0,\"data\":{\"word_list\":[]}}";
        }
        // w1 has five related words, the latest first once sorted
        StringBuilder related = new StringBuilder();
        // Event times run from 999 for r1 down to 995 for r5, so r1 is the latest and a
        // newest-first sort keeps r1 through r5 in order, as the related-words test expects.
        for (int i = 1; i <= 5; i++) {
            related.append(i == 1 ? "" : ",").append("{\"word\":\"r").append(i).append("\",\"event_time\":").append(1000 - i).append("}");
        }
        return "{\"status_code\":0,\"data\":{\"word_list\":["
                + "{\"word\":\"w1\",\"hot_value\":10,\"related_words\":[" + related + "]},{\"word\":\"w2\",\"hot_value\":5}]}}";
    });

    /**
     * It has a count of one, so a single countDown releases the held request. Being static, it is
     * never reset between tests.
     */
    private static final CountDownLatch held = new CountDownLatch(1);
    /**
     * It is written by the test thread and read by the server thread answering requests.
     */
    private static volatile boolean noSpots;

    /**
     * A FeedParam with only the hot word set, as a plain (non-push) entry.
     */
    private static HotSpotDetailActivity launch(String hotWord) {
        return launch(new FeedParam().setHotSearch(hotWord));
    }

    private static HotSpotDetailActivity launch(FeedParam param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSpotDetailActivity.class)
                .putExtra(DetailActivity.EXTRA_FEED_PARAM, param);
        // setup() runs the activity through create, start and resume, so the returned activity
        // already has its views and page fragment.
        return Robolectric.buildActivity(HotSpotDetailActivity.class, intent).setup().get();
    }

    private static HotSpotDetailPageFragment page(HotSpotDetailActivity activity) {
        // Every test relies on the page fragment being a HotSpotDetailPageFragment; the cast fails
        // otherwise.
        return (HotSpotDetailPageFragment) activity.getPageFragment();
    }

    private static String title(HotSpotDetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.hot_spot_title)).getText().toString();
    }

    @Test
    public void showsTheSpotItWasOpenedWithAndSwitchesToASpotPickedInTheList() throws Exception {
        HotSpotDetailActivity activity = launch("w1");
        HotSpotDetailPageFragment page = page(activity);
        // Waiting for two items ensures the video-list answer has been applied on the main thread
        // before anything is checked.
        waitFor(() -> page.getDetailPanel().getAwemeItems().size() == 2);

        assertEquals("w1", title(activity));
        assertEquals("w1 first", page.currentAweme().getDesc());
        assertEquals("w1-1", page.getMainViewModel().getState().getCurAweme().getAid());
        List<String> asked = server.asked();
        // The spot's first page must have been asked with cursor=0. The whole request list is the
        // failure message so a miss shows what was actually asked.
        assertTrue(asked.toString(), asked.stream().anyMatch(q -> q.startsWith("/aweme/v1/hot/search/video/list/") && q.contains("hotword=w1") && q.contains("cursor=0")));

        // The bottom bar offers the other spot.
        waitFor(() -> "w2".equals(((TextView) activity.findViewById(R.id.spot_b)).getText().toString()));
        assertEquals("w2", ((TextView) activity.findViewById(R.id.spot_b)).getText().toString());

        // "More" shows the list of spots, the current one marked.
        activity.findViewById(R.id.hot_spot_more).performClick();
        HotSpotListDialog dialog = page.getHotSpotListDialog();
        waitFor(() -> dialog.getAdapter().getItemCount() == 2);
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.listView();
        // The dialog's list is measured and laid out by hand at 480x800, because
        // findViewHolderForAdapterPosition returns null until a layout pass has created the
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 0 is w1, the spot the page was opened with, so it is the one marked selected.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hot_spot_row).isSelected());

        // A tap on the second spot shows its videos and closes the list.
        View row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.hot_spot_row);
        long now = SystemClock.uptimeMillis();
        // A real down/up pair at (1,1), the up 50 ms after the down, goes through the row's touch
        // handling rather than calling its click listener directly.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // currentAweme can be null between the switch and the new spot's list arriving, hence the
        // null guard.
        waitFor(() -> "w2 first".equals(page.currentAweme() == null ? null : page.currentAweme().getDesc()) && !dialog.isShowing());

        assertEquals("w2", title(activity));
        assertEquals("w2 first", page.currentAweme().getDesc());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aSpotsVideosAreAskedOffTheMainThreadAndShownOnIt() throws Exception {
        // The page opens while the server still holds its answer: nothing waited for it.
        HotSpotDetailActivity activity = launch("held");
        HotSpotDetailPageFragment page = page(activity);
        // Right after setup the refresh is still Loading because the server thread is blocked on
        // the latch. This shows that launching did not wait for the request.
        assertTrue(page.getMainViewModel().getState().getCurAwemeList().getRefresh() instanceof Loading);

        // Answered, the videos are taken only when the main thread comes to them.
        held.countDown();
        // The half-second pause lets the server answer while the main looper is not run. The
        // refresh staying Loading shows the answer is applied only on the main thread, not from
        // the network thread.
        Thread.sleep(500);
        assertTrue(page.getMainViewModel().getState().getCurAwemeList().getRefresh() instanceof Loading);
        waitFor(() -> page.getDetailPanel().getAwemeItems().size() == 2);
        assertEquals("held first", page.currentAweme().getDesc());
    }

    @Test
    public void theSpotOpenedShowsOnceTheListLoadsAndAVideoOfTheNextSpotShowsThatSpotAndLocksThePager() throws Exception {
        HotSpotDetailActivity activity = launch("w1");
        HotSpotDetailPageFragment page = page(activity);
        waitFor(() -> page.getDetailPanel().getAwemeItems().size() == 2
                && page.getMainViewModel().getState().getHotSpotsList() instanceof Success);
        // invoke() on the Success yields the loaded response. Every listed spot is fed into
        // insertHotSpot so the view model knows both w1 and w2.
        List<HotSearchItem> spots = page.getMainViewModel().getState().getHotSpotsList().invoke().getData().getList();
        spots.forEach(page.getMainViewModel()::insertHotSpot);
        // Once the list has loaded, the spot the page was opened with is the one shown.
        waitFor(() -> page.getMainViewModel().getState().getCurShowSpot() != null);
        // assertSame requires the very object from the loaded list, not an equal copy.
        assertSame(spots.get(0), page.getMainViewModel().getState().getCurShowSpot());

        // The video shown turns out to be w2's, the spot after w1.
        Aweme aweme = page.currentAweme();
        // Marking the current video as w2's and broadcasting the change mimics paging into the
        // next spot's first video. The page is expected to follow with its title.
        aweme.setHotSpot("w2");
        AwemeChangeCallBack.notifyAwemeChanged(activity, aweme);
        waitFor(() -> "w2".equals(title(activity)));
        // Runs whatever the change posted to the main looper before the spot and pager are
        // checked.
        ShadowLooper.idleMainLooper();

        assertEquals("w2", page.getMainViewModel().getState().getCurShowSpot().getWord());
        // Once a video of another spot is shown, the test expects the vertical pager's scrolling
        // to be turned off.
        assertFalse(((VerticalViewPager) activity.findViewById(R.id.feed_pager)).isScrollEnabled());
    }

    @Test
    public void thePagersPanelLivesThePagesLifecycle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSpotDetailActivity.class)
                .putExtra(DetailActivity.EXTRA_FEED_PARAM, new FeedParam().setHotSearch("w1"));
        // The controller is kept so the test can step the activity through pause, resume and
        // destroy afterwards.
        ActivityController<HotSpotDetailActivity> controller = Robolectric.buildActivity(HotSpotDetailActivity.class, intent).setup();
        HotSpotDetailPageFragment page = page(controller.get());
        HotSpotDetailFragmentPanel panel = (HotSpotDetailFragmentPanel) page.getDetailPanel();

        assertSame(page, panel.getFragment());
        assertSame(controller.get(), panel.getContext());
        // In the resumed activity the panel reports the page fragment, the activity as its
        // context, resumed, active and a live view.
        assertTrue(panel.isFragmentResumed() && panel.isFragmentActive() && panel.isViewAlive());
        assertSame(page.getChildFragmentManager(), panel.getChildManager());

        controller.pause();
        // Pausing drops both resumed and active; resuming brings resumed back; destroying ends the
        // view.
        assertFalse(panel.isFragmentResumed() || panel.isFragmentActive());
        controller.resume();
        assertTrue(panel.isFragmentResumed());
        controller.pause().stop().destroy();
        assertFalse(panel.isViewAlive());
    }

    @Test
    public void withoutAHotWordShowsTheFirstSpotOfTheList() throws Exception {
        // The cast selects the String overload, so the FeedParam is built with a null hot word.
        HotSpotDetailActivity activity = launch((String) null);
        HotSpotDetailPageFragment page = page(activity);
        waitFor(() -> page.getDetailPanel().getAwemeItems().size() == 2);

        assertEquals("w1", title(activity));
        assertEquals("w1 first", page.currentAweme().getDesc());
    }

    @Test
    public void withoutAHotWordAnEmptyListOfSpotsShowsNoVideos() throws Exception {
        // Set before launch so the very first spot-list request already gets an empty list; the
        // finally restores the normal answer for other tests.
        noSpots = true;
        try {
            HotSpotDetailActivity activity = launch((String) null);
            HotSpotDetailPageFragment page = page(activity);
            waitFor(() -> page.getMainViewModel().getState().getHotSpotsList() instanceof Success);
            // Runs the work posted after the spot list succeeded before the state is checked.
            ShadowLooper.idleMainLooper();
            // The page still goes on to the spot made for no word, with no videos.
            assertNotNull(page.getMainViewModel().getState().getCurShowSpot());
            assertTrue(page.getDetailPanel().getAwemeItems().isEmpty());
            assertFalse(activity.isFinishing());
        } finally {
            noSpots = false;
        }
    }

    @Test
    public void aPushedSpotWithoutVideosOpensItsTopVideoOrElseTheRankingBoard() throws Exception {
        // The "push" enter method is what makes an empty spot leave. The same word launched
        // without it, further down, stays open.
        HotSpotDetailActivity pushed = launch(new FeedParam().setHotSearch("pushed").setHotEnterMethod("push"));
        waitFor(pushed::isFinishing);
        // Robolectric's shadow records the intent the finishing activity started.
        Intent top = Shadows.shadowOf(pushed).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("top1", top.getStringExtra("id"));
        // The entry method is passed on to the opened video as enter_from.
        assertEquals("push", top.getStringExtra("enter_from"));

        HotSpotDetailActivity gone = launch(new FeedParam().setHotSearch("gone").setHotEnterMethod("push"));
        waitFor(gone::isFinishing);
        Intent board = Shadows.shadowOf(gone).getNextStartedActivity();
        assertEquals(RankingListActivity.class.getName(), board.getComponent().getClassName());

        // Opened otherwise, an empty spot just shows no videos.
        HotSpotDetailActivity plain = launch("gone");
        HotSpotDetailPageFragment page = page(plain);
        waitFor(() -> page.getMainViewModel().getState().getCurAwemeList().getRefresh() instanceof Success);
        ShadowLooper.idleMainLooper();
        assertTrue(page.getDetailPanel().getAwemeItems().isEmpty());
        // The loading view must be hidden once the empty answer is in, rather than spinning on
        // with nothing to show.
        assertEquals(View.GONE, plain.findViewById(R.id.detail_loading).getVisibility());
        assertTrue(!plain.isFinishing());
    }

    @Test
    public void aSpotsRelatedWordsShowThreeThenAllAndATapShowsTheRelatedSpot() throws Exception {
        HotSpotDetailActivity activity = launch("w1");
        HotSpotDetailPageFragment page = page(activity);
        waitFor(() -> page.getDetailPanel().getAwemeItems().size() == 2);
        activity.findViewById(R.id.hot_spot_more).performClick();
        HotSpotListDialog dialog = page.getHotSpotListDialog();
        waitFor(() -> dialog.getAdapter().getItemCount() == 2);
        RecyclerView list = dialog.listView();
        layOut(list);
        // Row 0 is w1, the only spot with related words. Its nested RecyclerView needs a layout
        // pass of its own to create holders.
        RecyclerView related = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hot_spot_related);
        layOut(related);

        // Three words and the "more" row; "more" brings the other two in.
        assertEquals(4, related.getAdapter().getItemCount());
        assertEquals("r1", ((TextView) related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_spot_title)).getText().toString());
        related.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(5, related.getAdapter().getItemCount());
        // The adapter grew to five items, so it is laid out again to create the holder at position
        // 4.
        layOut(related);
        assertEquals("r5", ((TextView) related.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_spot_title)).getText().toString());

        // Position 1 is r2. The server gives every word other than "pushed" and "gone" its own two
        // videos, so r2's first video is "r2 first".
        related.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "r2 first".equals(page.currentAweme() == null ? null : page.currentAweme().getDesc()));
        assertEquals("r2", title(activity));
        assertEquals("r2 first", page.currentAweme().getDesc());
    }

    @Test
    public void theListsRelatedRowsFollowTheCurrentWordOnlyWhileTheListShows() throws Exception {
        HotSpotDetailActivity activity = launch("w1");
        HotSpotDetailPageFragment page = page(activity);
        waitFor(() -> page.getDetailPanel().getAwemeItems().size() == 2);
        // This is the current-word LiveData kept for this activity, which the list's related rows
        // observe.
        MutableLiveData<String> words = SpotCurWordChangeCallBack.getCurWordLiveData(activity);

        // Opened twice: each time its related rows are made anew, and closing lets them go.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.hot_spot_more).performClick();
            HotSpotListDialog dialog = page.getHotSpotListDialog();
            waitFor(() -> dialog.getAdapter().getItemCount() == 2);
            // Runs main-looper work due within the next second, so delayed posts from opening the
            // list have happened before the rows are laid out.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView list = dialog.listView();
            layOut(list);
            layOut(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hot_spot_related));
            assertTrue(words.hasObservers());

            dialog.dismiss();
            // After dismissal no observer is left, so a closed list no longer follows the current
            // word and a reopened one does not add a second observer.
            assertFalse(words.hasObservers());
        }
    }

    @Test
    public void theSpotInfoOverTheVideoShowsItsSpotAndABarrageOfItsCommentsWithText() throws Exception {
        HotSpotDetailActivity activity = launch("w1");
        // The barrage is looked up inside the primary spot-info view, the one over the current
        // video.
        ViewGroup barrage = activity.findViewById(R.id.spot_info_primary).findViewById(R.id.barrage_container);
        waitFor(() -> barrage.getChildCount() > 0);

        assertEquals("w1", ((TextView) activity.findViewById(R.id.spot_info_primary).findViewById(R.id.spot_title)).getText().toString());
        // The server lists two comments for w1-1, but only one child appears: the comment with
        // empty text is not shown.
        assertEquals(1, barrage.getChildCount());
        assertEquals("so hot", ((TextView) barrage.getChildAt(0)).getText().toString());
        // BarrageData.commentMap is keyed by video id and holds only the one comment that has
        // text.
        assertEquals(1, BarrageData.commentMap.get("w1-1").size());
    }

    @Test
    public void withTheSlidePanelOnTheSpotsListAtTheSideAndMoreOpensTheSlide() throws Exception {
        // The slide-panel switch must be set before launch. There is no @After in this class, so
        // the finally clears it.
        ABMockManager.getInstance().setValue("hot_spot_slide_panel", 1);
        try {
            HotSpotDetailActivity activity = launch("w1");
            HotSpotDetailPageFragment page = page(activity);
            RecyclerView slide = activity.findViewById(R.id.hot_spot_slide_recyclerview);
            // The side list is filled from the same spot list, w1 and w2, hence at least two
            // items.
            waitFor(() -> slide.getAdapter().getItemCount() >= 2);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.hot_spot_slide_container).getVisibility());

            activity.findViewById(R.id.more_container).performClick();
            // With the slide panel on, tapping "more" sets showSlide in state and expands the
            // slide panel instead of opening the list dialog.
            assertTrue(page.getMainViewModel().getState().getShowSlide());
            assertTrue(page.getSlidePanel().isExpanded());
        } finally {
            ABMockManager.getInstance().clear();
        }
    }

    /**
     * Lays a view out at exactly 480x1200, tall enough for the rows the tests read.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1200);
    }
}
