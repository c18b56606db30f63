/*
 * Checks that WhenAllContinuation calls StoryEditor's finishListener only when every task it was
 * given completed without error. A task whose result is false still counts as a success. Each run
 * triggers the continuation with an already-finished task and drains the main looper before the
 * count is read.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bolts.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhenAllContinuationTest {
    @Test
    public void theEditFinishesOnceEverySaveSucceededAndStaysOpenWhenOneFailed() {
        StoryEditor editor = new StoryEditor();
        AtomicInteger finished = new AtomicInteger();
        editor.finishListener = finished::incrementAndGet;

        // The forError task makes this batch fail, so the listener count must stay at zero.
        new WhenAllContinuation(editor, new ArrayList<>(Arrays.asList(Task.forResult(true),
                Task.forError(new IllegalStateException()))), null).then(Task.forResult(null));
        // Draining the main looper runs anything the continuation posted there before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, finished.get());

        // Both tasks succeed here, so the count rises to one.
        new WhenAllContinuation(editor, new ArrayList<>(Arrays.asList(Task.forResult(true),
                Task.forResult(false))), null).then(Task.forResult(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.get());
    }
}
