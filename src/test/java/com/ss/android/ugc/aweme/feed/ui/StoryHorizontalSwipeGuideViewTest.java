/*
 * Makes the hint over a view in a set-up activity, touches it, and checks that it hides and that
 * the familiar feed service's swipe-guide switch is off. After that, a hint made for a later item
 * declines to show.
 */
package com.ss.android.ugc.aweme.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.familiar.service.FamiliarServiceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The friends feed's sideways-swipe hint: shown until the user touches it, then never again. */
@RunWith(RobolectricTestRunner.class)
public class StoryHorizontalSwipeGuideViewTest {

    @Test
    public void aTouchHidesTheHintAndTurnsItOffForLaterItems() {
        // the app hands itself to AppServices at start; this bare test does it here
        com.ss.android.ugc.aweme.port.in.AppServices.init(RuntimeEnvironment.getApplication());
        android.app.Activity feed = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout item = new FrameLayout(feed);
        feed.setContentView(item);
        StoryHorizontalSwipeGuideView guide = SwipeGuideFactoryHolder.make(item);
        // show() reports true when the hint is put up.
        assertTrue(guide.show());
        View hint = guide.getGuideView();
        assertEquals(View.VISIBLE, hint.getVisibility());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5) is enough; no ACTION_UP is sent.
        hint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        // Advances the main looper by 300 ms so that delayed work queued by the touch runs before
        // visibility is read.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(FamiliarServiceHolder.getFamiliarFeedService().isSwipeGuideEnabled());

        // This second host is never attached to a window. show() returns false for it and adds no
        // child.
        FrameLayout next = new FrameLayout(RuntimeEnvironment.getApplication());
        assertFalse(SwipeGuideFactoryHolder.make(next).show());
        assertEquals(0, next.getChildCount());
    }

    /** The feed builds its hints through the first commit's factory. */
    static final class SwipeGuideFactoryHolder {
        /**
         * Both hints are built through SwipeGuideFactory.INSTANCE.
         */
        static StoryHorizontalSwipeGuideView make(View view) {
            return com.ss.android.ugc.aweme.feed.viewholder.SwipeGuideFactory.INSTANCE.invoke(view);
        }
    }
}
