package com.ss.android.ugc.aweme.poi.nearby.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter;
import com.ss.android.ugc.aweme.poi.nearby.adapter.PoiStreetFeedAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The street feed loads its videos a page at a time from the server (a local one here). */
@RunWith(RobolectricTestRunner.class)
public class PoiStreetFeedActivityTest {
    private HttpServer server;
    private final List<String> asked = new ArrayList<>();
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            synchronized (asked) {
                asked.add(exchange.getRequestURI().getPath() + "?" + query);
            }
            boolean first = query.contains("cursor=0");
            byte[] bytes = (first
                    ? "{\"status_code\":0,\"has_more\":true,\"cursor\":2,\"aweme_list\":["
                        + "{\"aweme_id\":\"1\",\"desc\":\"first\",\"video\":{}},{\"aweme_id\":\"2\",\"desc\":\"second\",\"video\":{}}]}"
                    : "{\"status_code\":0,\"has_more\":false,\"cursor\":3,\"aweme_list\":["
                        + "{\"aweme_id\":\"3\",\"desc\":\"third\",\"video\":{}}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, status == 200 ? bytes.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (status == 200) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        System.setProperty("network.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        com.ss.android.ugc.aweme.port.in.AppServices.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("network.base_url");
    }

    private PoiStreetFeedActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiStreetFeedActivity.class)
                .putExtra(PoiStreetFeedActivity.EXTRA_STREET_ID, "s1")
                .putExtra(PoiStreetFeedActivity.EXTRA_CITY, "110000");
        return Robolectric.buildActivity(PoiStreetFeedActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void loadsTheFirstPageThenTheNextAtTheEndUntilNoneFollows() throws Exception {
        PoiStreetFeedActivity activity = launch();
        PoiStreetFeedAdapter adapter = activity.loadMoreView;
        RecyclerView list = activity.findViewById(R.id.feed_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        // The footer of the first page comes into view, so the second page is asked for.
        waitFor(() -> adapter.getLoadMoreState() == LoadMoreRecyclerViewAdapter.STATE_EMPTY);

        assertEquals(3, adapter.getItemCount() - 1);
        assertEquals("third", adapter.getItem(2).getDesc());
        synchronized (asked) {
            assertEquals(2, asked.size());
            assertTrue(asked.get(0), asked.get(0).startsWith("/aweme/v1/poi/street/aweme/"));
            assertTrue(asked.get(0), asked.get(0).contains("street_id=s1") && asked.get(0).contains("cursor=0"));
            assertTrue(asked.get(1), asked.get(1).contains("cursor=2"));
        }
        DmtStatusView statusView = activity.findViewById(R.id.status_view);
        assertEquals(View.GONE, statusView.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndATapLoadsAgain() throws Exception {
        status = 500;
        PoiStreetFeedActivity activity = launch();
        DmtStatusView statusView = activity.findViewById(R.id.status_view);
        waitFor(() -> statusView.getStatus() == DmtStatusView.STATUS_ERROR);
        assertEquals(DmtStatusView.STATUS_ERROR, statusView.getStatus());
        assertEquals(View.VISIBLE, statusView.getVisibility());

        status = 200;
        statusView.getChildAt(2).performClick();
        waitFor(() -> activity.loadMoreView.getItemCount() > 1);
        assertEquals("first", activity.loadMoreView.getItem(0).getDesc());
    }
}
