/*
 * Checks that BaseScreenAdaptActivity picks up the display height again when its decor view is
 * laid out anew, and only while the page opts in. AdaptingActivity exposes the opt-in as a mutable
 * flag and counts onScreenHeightChanged calls. relayout forces a fresh decor layout with a chosen
 * bottom. The test raises heightPixels by 400 and then lays out three times: with adaptation off,
 * with it on, and once more with nothing changed.
 */
package com.ss.android.ugc.aweme.adaptation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An adapting page follows the screen height as its window is laid out again; a page that does
 * not adapt is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenAdaptActivityTest {

    public static class AdaptingActivity extends BaseScreenAdaptActivity {
        boolean adapt = true;
        int changes;

        @Override
        public boolean needAdaptScreen() {
            return adapt;
        }

        @Override
        public void onScreenHeightChanged() {
            changes++;
        }
    }

    private static void relayout(AdaptingActivity activity, int bottom) {
        View decor = activity.getWindow().getDecorView();
        decor.layout(0, 0, decor.getWidth(), bottom);
    }

    @Test
    public void screenHeightChangeReachesAnAdaptingPage() {
        AdaptingActivity activity = Robolectric.buildActivity(AdaptingActivity.class).setup().get();
        int before = activity.screenHeight;
        assertEquals(before, AdaptationUtils.screenInfo.getHeight());

        // Only the display metrics change here. The relayout bottoms of 1000, 1200 and 1300 just
        // trigger layout passes, and the height expected afterwards is before + 400, not a bottom
        // value.
        activity.getResources().getDisplayMetrics().heightPixels = before + 400;
        activity.adapt = false;
        relayout(activity, 1000);
        assertEquals(0, activity.changes);

        activity.adapt = true;
        relayout(activity, 1200);
        assertEquals(1, activity.changes);
        assertEquals(before + 400, activity.screenHeight);
        assertEquals(before + 400, AdaptationUtils.screenInfo.getHeight());

        // heightPixels is unchanged since the last adaptation, so this layout leaves the count at
        // 1. A change is reported only when the height differs.
        relayout(activity, 1300);
        assertEquals(1, activity.changes);
    }
}
