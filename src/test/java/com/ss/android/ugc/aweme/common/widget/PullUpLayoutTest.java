/*
 * Builds a PullUpLayout around one plain view and counts onPullUpDismiss calls. slideTo 0 without
 * notifying must not dismiss. slideTo -300 with notifying must dismiss once and leave the content
 * translated by -300. resetPosition must put it back at 0.
 */
package com.ss.android.ugc.aweme.common.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ss.android.ugc.aweme.common.widget.scrollablelayout.PullUpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A pulled-up popup: sliding the content away tells the listener under whichever name it listens
 * by; sliding it back tells nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class PullUpLayoutTest {
    private int dismissed;

    @Test
    public void slidingAwayNotifiesAndSlidingBackDoesNot() {
        PullUpLayout layout = new PullUpLayout(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        layout.addView(content);
        layout.bindContentView(content, false);
        layout.setPullUpListener(new PullUpListener() {
            @Override
            public void onPullUpDismiss() {
                dismissed++;
            }
        });

        layout.slideTo(0f, false);
        // Advancing the main looper by one second lets any work the slide posted finish before the
        // count is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, dismissed);

        layout.slideTo(-300f, true);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, dismissed);
        assertEquals(-300f, content.getTranslationY(), 0.01f);

        // resetPosition must bring the translation back to 0 without another idle.
        layout.resetPosition();
        assertEquals(0f, content.getTranslationY(), 0.01f);
    }
}
