package com.ss.android.ugc.aweme.poi.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import java.util.function.BooleanSupplier;

/** The hotel page shows what the supplier's detail (from a local server here) holds, each section only when filled. */
@RunWith(RobolectricTestRunner.class)
public class PoiHotelServiceActivityTest {
    private HttpServer server;
    private volatile String asked;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            byte[] bytes = ("{\"status_code\":0,\"supplier_id\":\"s1\","
                    + "\"service\":[{\"name\":\"Wi-Fi\"},{\"name\":\"Parking\"}],"
                    + "\"policy\":{\"check_inout\":\"In after 14:00\",\"pet\":\"No pets\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsTheFilledSectionsOfTheSupplierAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiHotelServiceActivity.class)
                .putExtra(PoiHotelServiceActivity.EXTRA_SUPPLIER_ID, "s1");
        PoiHotelServiceActivity activity = Robolectric.buildActivity(PoiHotelServiceActivity.class, intent).setup().get();
        TextView services = activity.findViewById(R.id.hotel_service_services);
        waitFor(() -> services.getVisibility() == View.VISIBLE);

        assertEquals("/aweme/v1/poi/product/supplier/detail/?supplier_id=s1", asked);
        assertEquals("Wi-Fi  ·  Parking", services.getText().toString());
        assertEquals("In after 14:00\nNo pets", ((TextView) activity.findViewById(R.id.hotel_service_policy)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.hotel_service_facility).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hotel_service_description_title).getVisibility());
        assertEquals(View.GONE, ((DmtStatusView) activity.findViewById(R.id.status_view)).getVisibility());

        activity.findViewById(R.id.hotel_service_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
