/*
 * Checks how a synthesis run reports to its listener and its callback. The controller wraps a
 * SettableFuture for the final result and three ProgressSource passes. The listener writes each
 * progress update or error into events as a string, and the callback fills outcome with the
 * success flag, the result or error, and the tag. Tests drive the sources or the future, then call
 * settle to let queued work run and its posts reach the main thread. The Synthesizer test runs
 * steps in turn and stops at the first one that throws.
 */
package com.ss.android.ugc.aweme.shortvideo.synthesis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.util.concurrent.SettableFuture;
import com.ss.android.ugc.aweme.shortvideo.ProgressSource;
import com.ss.android.ugc.aweme.shortvideo.SynthesisException;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An export's passes fold into one percentage on the main thread; its outcome reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class SynthesizeControllerTest {
    private final List<String> events = new ArrayList<>();
    private final SynthesisListener listener = new SynthesisListener() {
        @Override
        public void onProgressUpdate(int progress, boolean finished) {
            // Stores the bare number, with done appended when finished is true, as in 100 done.
            events.add(progress + (finished ? " done" : ""));
        }

        @Override
        public void onError(SynthesisException exception) {
            // Stores the cause's message, so a wrapped failure reads as error followed by the
            // original message.
            events.add("error " + exception.getCause().getMessage());
        }
    };
    /**
     * Slot 0 holds the success flag, slot 1 the result when non-null or else the error, slot 2 the
     * tag.
     */
    private final Object[] outcome = new Object[3];
    private final SettableFuture<SynthetiseResult> synthesis = SettableFuture.create();
    private final ProgressSource<String> video = new ProgressSource<>("video");
    private final ProgressSource<String> audio = new ProgressSource<>("audio");
    private final ProgressSource<String> sticker = new ProgressSource<>("sticker");
    private final SynthesizeController controller = new SynthesizeController(synthesis, video, audio, sticker, listener,
            (success, result, error, tag) -> {
                outcome[0] = success;
                outcome[1] = result != null ? result : error;
                outcome[2] = tag;
            }, "request-1");

    /**
     * Waits on an empty task submitted behind earlier work, then idles the main looper so updates
     * that work posted are delivered.
     */
    private static void settle(ExecutorService executor) throws Exception {
        executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passesFoldIntoOneProgressAndTheResultFinishes() throws Exception {
        // start comes first so the controller is listening before any source reports.
        controller.start();
        video.setProgress(50);
        // Idling here delivers the 50 percent video update as its own event before video succeeds.
        shadowOf(Looper.getMainLooper()).idle();
        video.succeed("video.mp4");
        audio.setProgress(40);
        settle(controller.executor);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        SynthetiseResult result = new SynthetiseResult();
        synthesis.set(result);
        settle(controller.executor);

        // The sequence pins the fold: video at 50 shows as 35, video's success as 70, audio at 40
        // as 76, and the set result as 100 with finished.
        assertEquals(List.of("35", "70", "76", "100 done"), events);
        assertEquals(true, outcome[0]);
        assertSame(result, outcome[1]);
        assertEquals("request-1", outcome[2]);
        assertSame(result, controller.result);
        // Once the result is handed on, the controller's executor has been shut down.
        assertEquals(true, controller.executor.isShutdown());
    }

    @Test
    public void aFailedSynthesisIsToldToTheCallbackAndTheListener() throws Exception {
        controller.start();
        // The future fails before any pass has reported progress.
        synthesis.setException(new IllegalStateException("disk full"));
        settle(controller.executor);

        assertEquals(false, outcome[0]);
        assertEquals("disk full", ((Throwable) outcome[1]).getMessage());
        // The listener sees only the error, since no progress came first.
        assertEquals(List.of("error disk full"), events);
    }

    @Test
    public void aSynthesizerStepThatThrowsStopsTheRunWithItsCause() throws Exception {
        ProgressSource<String> compile = new ProgressSource<>("compile");
        // Three steps: the first returns out.mp4, the second throws, the third would return never.
        Synthesizer synthesizer = new Synthesizer(listener, compile, () -> "out.mp4", () -> {
            throw new IllegalStateException("no cover");
        }, () -> "never");
        synthesizer.start();
        settle(synthesizer.executor);

        // Progress 0 and 33 precede the error and nothing follows it, so the third step reports no
        // progress.
        assertEquals(List.of("0", "33", "error no cover"), events);
        assertEquals(true, synthesizer.executor.isShutdown());
    }
}
