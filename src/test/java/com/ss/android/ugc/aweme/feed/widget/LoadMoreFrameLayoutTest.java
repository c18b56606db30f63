/*
 * Builds the layout in code with a plain FrameLayout as its pager, lays it out at 480 by 800 and
 * drives the load-more states. It reads the pager's top margin, the offsets reported to listeners
 * and the status view. A second test sets CityViewTagLayout data twice before the looper runs.
 */
package com.ss.android.ugc.aweme.feed.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.feed.model.NearbyCities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loading more pulls the feed's pager up by the status view's height and puts it back after; a tap
 * on the status view asks for more. City tags set twice before they fill show once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreFrameLayoutTest {
    @Test
    public void pullsThePagerUpWhileLoadingAndPutsItBack() {
        LoadMoreFrameLayout layout = new LoadMoreFrameLayout(RuntimeEnvironment.getApplication());
        View pager = new FrameLayout(layout.getContext());
        layout.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called by hand because the layout is not inflated, so the framework never calls it.
        layout.onFinishInflate();
        List<Integer> offsets = new ArrayList<>();
        layout.addOnOffsetChangedListener(offsets::add);
        // A one-element array, because the lambda can change a captured effectively final variable
        // only through its contents.
        int[] asked = {0};
        layout.setLoadMoreListener(() -> asked[0]++);
        // Exact specs give the status view a real measured height for the offset checks.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);

        layout.showLoadMoreLoading();
        // Runs one second of main-looper time so that timed or delayed work from the state change
        // finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DmtStatusView status = layout.getStatusView(false);
        int height = status.getMeasuredHeight();
        assertTrue(height > 0);
        assertTrue(status.isShowing());
        // The pager moves up by the status view's full height: a height of 120 gives a top margin
        // of -120, and the last reported offset matches it.
        assertEquals(-height, ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).topMargin);
        assertEquals(-height, (int) offsets.get(offsets.size() - 1));
        assertEquals(0f, status.getTranslationY(), 0f);

        // performClick runs the load-more listener synchronously, so the count is 1 straight away.
        status.performClick();
        assertEquals(1, asked[0]);

        layout.resetLoadMoreState();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).topMargin);
        assertEquals(0, (int) offsets.get(offsets.size() - 1));
        assertFalse(status.isShowing());
    }

    @Test
    public void cityTagsSetTwiceBeforeTheyAreFilledShowOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityViewTagLayout layout = new CityViewTagLayout(activity);
        activity.setContentView(layout);
        // A city without a name takes no tag, but its row is still made.
        NearbyCities.CityBean city = new NearbyCities.CityBean();
        city.name = "";
        layout.setData(Collections.singletonList(city));
        layout.setData(Collections.singletonList(city));
        ShadowLooper.idleMainLooper();

        // One child: the second setData, made before the looper idles, adds no second row.
        assertEquals(1, layout.getChildCount());
    }
}
