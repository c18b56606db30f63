package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A digg's heart flies up and fades; it leaves the view once its animation ends. */
@RunWith(RobolectricTestRunner.class)
public class BottomSelfDiggViewTest {

    @Test
    public void aDiggFliesUpThenLeavesTheView() {
        BottomSelfDiggView view = new BottomSelfDiggView(RuntimeEnvironment.getApplication());
        view.digg(new PointF(200f, 800f), false);
        view.digg(new PointF(200f, 800f), true);
        assertEquals(2, view.getActiveStates().size());

        BottomSelfDiggView.DiggAnimationState first = view.getActiveStates().get(0);

        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(0, view.getActiveStates().size());
        // the heart ended above where it started, faded out
        assertTrue(first.getFirstRect().centerY() < 800f - BottomSelfDiggView.firstRectBaseSize);
        assertEquals(0, first.getFirstAlpha());
    }
}
