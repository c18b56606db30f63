package com.ss.android.ugc.aweme.poi.nearby.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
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
import java.util.concurrent.atomic.AtomicReference;

/** The POI ranking boards (both pages) load a city district's places from the server (a local one here). */
@RunWith(RobolectricTestRunner.class)
public class JediPoiRankActivityTest {
    private HttpServer server;
    private final AtomicReference<String> asked = new AtomicReference<>();
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            byte[] bytes = ("{\"status_code\":0,\"rank_list\":[{\"poi_id\":\"p1\",\"poi_name\":\"Tea house\",\"rank\":1},"
                    + "{\"poi_id\":\"p2\",\"poi_name\":\"Noodle bar\",\"rank\":2}]}").getBytes(StandardCharsets.UTF_8);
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

    @Test
    public void showsThePlacesInRankOrderOnceLoaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JediPoiRankActivity.class)
                .putExtra(JediPoiRankActivity.EXTRA_CITY_CODE, "110000")
                .putExtra(JediPoiRankActivity.EXTRA_DISTRICT_CODE, "110105");
        JediPoiRankActivity activity = Robolectric.buildActivity(JediPoiRankActivity.class, intent).setup().get();
        DmtStatusView statusView = activity.findViewById(R.id.status_view);

        for (int i = 0; i < 300 && !activity.isListInitialized(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = activity.findViewById(R.id.poi_rank_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1. Tea house", ((TextView) list.getChildAt(0).findViewById(R.id.type_name)).getText().toString());
        assertEquals(View.GONE, statusView.getVisibility());
        assertTrue(asked.get(), asked.get().startsWith("/aweme/v1/poi/rank/list/?"));
        assertTrue(asked.get(), asked.get().contains("city_code=110000") && asked.get().contains("district_code=110105"));
    }

    @Test
    public void theNewPageShowsTheErrorWhenTheBoardFailsToLoad() throws Exception {
        status = 500;
        JediPoiNewRankActivity activity = Robolectric.buildActivity(JediPoiNewRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JediPoiNewRankActivity.class)
                        .putExtra(JediPoiRankActivity.EXTRA_CITY_CODE, "110000")).setup().get();
        DmtStatusView statusView = activity.findViewById(R.id.status_view);
        for (int i = 0; i < 300 && statusView.getStatus() != DmtStatusView.STATUS_ERROR; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(DmtStatusView.STATUS_ERROR, statusView.getStatus());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.poi_rank_list)).getAdapter().getItemCount());
    }
}
