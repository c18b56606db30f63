package com.ss.android.ugc.aweme.feed.panel;

import static com.ss.android.ugc.aweme.feed.LocalServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailActivity;
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailPageFragment;
import com.ss.android.ugc.aweme.feed.LocalServer;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.param.FeedParam;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The feed pager panel, as the hot-spot page hosts it: the page selected plays through the shared
 * player (its page is told so), a swipe or a mouse wheel moves on and plays the next one, leaving stops it; more videos
 * after the last take a user waiting there on.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedActionPanelTest {
    @Rule
    public final LocalServer server = new LocalServer((path, query) -> path.startsWith("/aweme/v1/hot/search/video/list/")
            ? "{\"status_code\":0,\"has_more\":false,\"cursor\":3,\"aweme_list\":[{\"aweme_id\":\"a1\",\"desc\":\"first\"},"
            + "{\"aweme_id\":\"a2\",\"desc\":\"second\"},{\"aweme_id\":\"a3\",\"desc\":\"third\"}]}"
            : "{\"status_code\":0,\"data\":{\"word_list\":[{\"word\":\"w1\",\"hot_value\":10}]}}");

    private static String playing() {
        return VideoPlayerManager.getInstance().isPlaying() ? VideoPlayerManager.getInstance().getPlayingAweme().getAid() : null;
    }

    @Test
    public void theSelectedPagePlaysAndMovingOnPlaysTheNext() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSpotDetailActivity.class)
                .putExtra(DetailActivity.EXTRA_FEED_PARAM, new FeedParam().setHotSearch("w1"));
        ActivityController<HotSpotDetailActivity> controller = Robolectric.buildActivity(HotSpotDetailActivity.class, intent).setup();
        HotSpotDetailPageFragment page = (HotSpotDetailPageFragment) controller.get().getPageFragment();
        FeedActionPanel panel = page.getDetailPanel();
        waitFor(() -> "a1".equals(playing()));
        assertEquals("a1", playing());

        // A swipe to the second page: the first stops, the second plays and is the page's aweme.
        panel.getPager().setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals("a2", playing());
        assertEquals("second", page.currentAweme().getDesc());
        assertEquals(1, panel.getCurrentIndex());
        // The pages are the panel's feed holders: the second is told it plays, the first it stopped.
        assertTrue(panel.getCurrentHolder().isPlaying());
        assertEquals("a2", panel.getCurrentHolder().getAwemeId());
        assertFalse(panel.getFeedAdapter().getHolderAt(0).isPlaying());

        // A mouse wheel turned down moves on by one page; turned up, back by one.
        panel.getPager().dispatchGenericMotionEvent(wheel(-1f));
        ShadowLooper.idleMainLooper();
        assertEquals("a3", playing());
        // The pager settles (its scroll runs on frames) before it takes the next turn of the wheel.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 3; i++) {
            panel.getPager().computeScroll();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, panel.getPager().getScrollState());
        panel.getPager().dispatchGenericMotionEvent(wheel(1f));
        ShadowLooper.idleMainLooper();
        assertEquals("a2", playing());

        // While motion is blocked the wheel leaves the pager where it is.
        panel.isMotionBlocked = true;
        assertFalse(panel.getPager().dispatchGenericMotionEvent(wheel(-1f)));
        assertEquals(1, panel.getPager().getCurrentItem());

        controller.pause().stop().destroy();
        assertFalse(VideoPlayerManager.getInstance().isPlaying());
    }

    @Test
    public void moreVideosAfterTheLastTakeTheUserWaitingThereToTheNext() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSpotDetailActivity.class)
                .putExtra(DetailActivity.EXTRA_FEED_PARAM, new FeedParam().setHotSearch("w1"));
        HotSpotDetailActivity activity = Robolectric.buildActivity(HotSpotDetailActivity.class, intent).setup().get();
        HotSpotDetailPageFragment page = (HotSpotDetailPageFragment) activity.getPageFragment();
        DetailFragmentPanel panel = page.getDetailPanel();
        waitFor(() -> "a1".equals(playing()));
        List<Aweme> items = new ArrayList<>(panel.getAwemeItems());

        // Grown while the user is on the first page: the pager stays there.
        items.add(aweme("a4"));
        panel.updateList(new ArrayList<>(items), true);
        ShadowLooper.idleMainLooper();
        assertEquals(0, panel.getPager().getCurrentItem());
        assertEquals("a1", playing());

        // Grown while the user waits on the last page: the pager moves on to the first new one.
        panel.getPager().setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        items.add(aweme("a5"));
        panel.updateList(new ArrayList<>(items), false);
        ShadowLooper.idleMainLooper();
        assertEquals(4, panel.getPager().getCurrentItem());
        assertEquals("a5", playing());
    }

    private static Aweme aweme(String aid) {
        Aweme aweme = new Aweme();
        aweme.setAid(aid);
        return aweme;
    }

    private static MotionEvent wheel(float vscroll) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_VSCROLL, vscroll);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0);
    }
}
