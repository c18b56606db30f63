/*
 * Shows a FilterPopupWindow under a 480-by-100 anchor in a bare activity, with three PoiFilterItem
 * choices of which the second is chosen. The test checks the popup height, the rows' name, check
 * mark and divider, the tap callback, and closing after a tap on the mask. The listener records
 * each tap as its position and item name.
 */
package com.ss.android.ugc.aweme.search.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.discover.filter.FilterPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The POI filter popup lists the choices under its anchor, marks the chosen one, reports a tapped
 * row, and closes (after its collapse) on a tap on the mask.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiFilterPopupWindowTest {
    @Test
    public void listsTheChoicesReportsATapAndClosesOnTheMask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(480, 100));
        activity.setContentView(root);
        // Runs the work setContentView leaves on the main looper before the popup is shown against
        // the anchor.
        ShadowLooper.idleMainLooper();
        List<String> tapped = new ArrayList<>();
        FilterPopupWindow popup = new FilterPopupWindow(activity, (position, item) -> tapped.add(position + ":" + item.getName()), 1000);

        popup.updateItems(Arrays.asList(new PoiFilterItem("Nearby", false), new PoiFilterItem("1 km", true), new PoiFilterItem("3 km", false)));
        popup.showAsDropDown(anchor, 0, 0);
        // Advancing the looper by one second lets timed work posted by showAsDropDown run before
        // showing and height are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(popup.isShowing());
        assertEquals(900, popup.getHeight());

        RecyclerView list = popup.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out,
        // which is why the list is measured and laid out first.
        View chosen = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1 km", ((TextView) chosen.findViewById(R.id.tv_name)).getText().toString());
        // Only the item built with true shows the check mark; the first row's mark is GONE.
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.divider_bottom).getVisibility());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The callback receives the adapter position 2 and that item's name, "3 km".
        assertEquals(Arrays.asList("2:3 km"), tapped);

        popup.getContentView().findViewById(R.id.v_poi_filter_mask).performClick();
        // A tap on the mask does not dismiss the popup at once. It closes only after the looper
        // advances another second for the collapse.
        assertTrue(popup.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(popup.isShowing());
    }
}
