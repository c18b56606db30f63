package com.ss.android.ugc.aweme.shortvideo.synthesis;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.ProgressSource;
import com.ss.android.ugc.aweme.shortvideo.SynthesisException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * One synthesis run as steps, one after another on its own executor: the first step's
 * ProgressSource tells how far it has got, each later step counts when it ends (every step has an
 * equal share of the percentage). On the main thread the listener hears the progress, each step
 * that ends, and the end or the failure; then the synthesizer releases itself and shuts its
 * executor down.
 */
public class Synthesizer {
    /** The patch point that its step, finish and shutdown runnables check. */
    public static ChangeQuickRedirect redirect;
    private static final long PROGRESS_INTERVAL_MS = 100;

    final ExecutorService executor = SynthesisThreads.newExecutor("synthesizer");
    final ProgressCalculator progressCalculator;
    SynthesisListener listener;

    private final ProgressSource<?> progress;
    private final Callable<?>[] steps;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            if (released || progress.isDone()) {
                return;
            }
            new SynthesizerProgressRunnable(Synthesizer.this, progress).run();
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public Synthesizer(SynthesisListener listener, ProgressSource<?> progress, Callable<?>... steps) {
        this.listener = listener;
        this.progress = progress;
        this.steps = steps;
        int[] shares = new int[Math.max(1, steps.length)];
        for (int i = 0; i < shares.length; i++) {
            shares[i] = 100 / shares.length + (i == shares.length - 1 ? 100 % shares.length : 0);
        }
        this.progressCalculator = new ProgressCalculator(shares);
    }

    /** Runs the steps; call once, on the main thread. */
    public void start() {
        handler.post(progressPoll);
        executor.execute(() -> {
            Object value = null;
            for (int i = 0; i < steps.length; i++) {
                try {
                    value = steps[i].call();
                } catch (Exception e) {
                    handler.post(new SynthesizerFailRunnable(this, e));
                    return;
                }
                handler.post(new SynthesizerStepRunnable(this, value, i));
            }
            handler.post(new SynthesizerFinishRunnable(this, value));
        });
    }

    /** A step ended: the progress moves to the end of its share. */
    void handleStep(Object value, int step) {
        if (step == 0) {
            handler.removeCallbacks(progressPoll);
        }
        if (!released && listener != null) {
            listener.onProgressUpdate(progressCalculator.computeProgress(step, 100), false);
        }
    }

    void handleFinish(Object value) {
        if (!released && listener != null) {
            listener.onProgressUpdate(100, true);
        }
        handler.post(new SynthesizerStopRunnable(this));
    }

    void handleFail(Object error) {
        if (!released && listener != null) {
            Throwable cause = error instanceof Throwable ? (Throwable) error : new IllegalStateException(String.valueOf(error));
            listener.onError(new SynthesisException(cause));
        }
        handler.post(new SynthesizerStopRunnable(this));
    }

    /** Stops the progress reports; no listener is told anything afterwards. */
    public void release() {
        released = true;
        listener = null;
        handler.removeCallbacks(progressPoll);
    }
}
