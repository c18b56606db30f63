/*
 * Launches PoiHotelServiceActivity for supplier s1 against a LocalServer that returns the same
 * detail for every request: two services, a two-field policy, and no facility or description. The
 * test waits until the services text is filled. It then checks the request path, how services and
 * policy are joined, that the unfilled sections are hidden, and that the close button finishes the
 * activity.
 */
package com.ss.android.ugc.aweme.poi.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hotel page shows what the supplier's detail (from a local server here) holds, each section only when filled. */
@RunWith(RobolectricTestRunner.class)
public class PoiHotelServiceActivityTest {
    @Rule
    public final LocalServer server = new LocalServer((path, query) -> "{\"status_code\":0,\"supplier_id\":\"s1\","
            + "\"service\":[{\"name\":\"Wi-Fi\"},{\"name\":\"Parking\"}],"
            + "\"policy\":{\"check_inout\":\"In after 14:00\",\"pet\":\"No pets\"}}");

    @Test
    public void showsTheFilledSectionsOfTheSupplierAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiHotelServiceActivity.class)
                .putExtra(PoiHotelServiceActivity.EXTRA_SUPPLIER_ID, "s1");
        PoiHotelServiceActivity activity = Robolectric.buildActivity(PoiHotelServiceActivity.class, intent).setup().get();
        TextView services = activity.findViewById(R.id.hotel_service_services);
        // A non-empty services text marks that the response has been bound, so the checks below do
        // not run ahead of the load.
        LocalServer.waitFor(() -> services.length() > 0);

        assertEquals("/aweme/v1/poi/product/supplier/detail/?supplier_id=s1", server.lastAsked());
        // Service names keep their response order and are joined by two spaces, a middle dot and
        // two spaces.
        assertEquals("Wi-Fi  ·  Parking", services.getText().toString());
        // Policy fields are shown one per line, the check-in/out text before the pet text.
        assertEquals("In after 14:00\nNo pets", ((TextView) activity.findViewById(R.id.hotel_service_policy)).getText().toString());
        // The response has no facility or description, so both sections are expected to be GONE
        // rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.hotel_service_facility).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hotel_service_description_title).getVisibility());
        assertEquals(View.GONE, ((DmtStatusView) activity.findViewById(R.id.status_view)).getVisibility());

        activity.findViewById(R.id.hotel_service_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
