package com.ss.android.ugc.aweme.shortvideo.synthesis;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.shortvideo.ProgressSource;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

import java.util.concurrent.ExecutorService;
import com.facebook.common.internal.Throwables;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.base.AnalyticsLogger;
import com.ss.android.ugc.aweme.shortvideo.SynthesisException;
import javax.annotation.Nullable;
import com.ss.android.ugc.tools.utils.LogUtils;

/**
 * Drives one export of an edit: the synthesis future and its passes (video, audio, sticker), each
 * a ProgressSource that runs after the one before. On the main thread the listener gets one
 * percentage, folded from the running pass (calculator steps 0 video, 1 audio, 4 sticker), each
 * pass that ends, and the end; the callback gets the outcome with the request's tag. A finished
 * export releases the controller and shuts its executor down.
 */
public class SynthesizeController {
    /** The patch point that its step, finish and shutdown runnables check. */
    public static ChangeQuickRedirect redirect;
    static final int STEP_VIDEO = 0;
    static final int STEP_AUDIO = 1;
    static final int STEP_STICKER = 4;
    private static final long PROGRESS_INTERVAL_MS = 100;

    /** A finished export, told to whoever asked for it under {@code requestTag}. */
    public interface Callback {
        void onSynthesisFinished(boolean success, SynthetiseResult result, Throwable error, Object requestTag);
    }

    final ExecutorService executor = SynthesisThreads.newExecutor("synthesize-controller");
    final ProgressCalculator progressCalculator = new ProgressCalculator(70, 15, 0, 0, 15);
    final ProgressSource<?> videoProgress;
    final ProgressSource<?> audioProgress;
    final ProgressSource<?> stickerProgress;
    final Callback callback;
    final Object requestTag;
    SynthesisListener listener;
    SynthetiseResult result;

    private final ListenableFuture<SynthetiseResult> synthesis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            if (released || synthesis.isDone()) {
                return;
            }
            if (listener != null) {
                if (!videoProgress.isDone()) {
                    new VideoProgressRunnable(SynthesizeController.this).run();
                } else if (!audioProgress.isDone()) {
                    new AudioProgressRunnable(SynthesizeController.this).run();
                } else if (!stickerProgress.isDone()) {
                    new StickerProgressRunnable(SynthesizeController.this).run();
                }
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public SynthesizeController(ListenableFuture<SynthetiseResult> synthesis, ProgressSource<?> videoProgress,
                                ProgressSource<?> audioProgress, ProgressSource<?> stickerProgress,
                                SynthesisListener listener, Callback callback, Object requestTag) {
        this.synthesis = synthesis;
        this.videoProgress = videoProgress;
        this.audioProgress = audioProgress;
        this.stickerProgress = stickerProgress;
        this.listener = listener;
        this.callback = callback;
        this.requestTag = requestTag;
    }

    /** Starts watching the export; call once, on the main thread. */
    public void start() {
        // Both callbacks run in order on the one executor thread: the result is kept before the
        // success is handled.
        Futures.addCallback(synthesis, new ResultCallback(this), executor);
        Futures.addCallback(synthesis, new SuccessCallback(this), executor);
        watchPass(videoProgress, STEP_VIDEO);
        watchPass(audioProgress, STEP_AUDIO);
        watchPass(stickerProgress, STEP_STICKER);
        handler.post(progressPoll);
    }

    private void watchPass(ProgressSource<?> pass, int step) {
        pass.addListener(() -> {
            Object value = null;
            try {
                value = Futures.getDone(pass);
            } catch (Exception e) {
                // A failed pass fails the synthesis too; its end still counts for the progress.
            }
            handler.post(new SynthesisStepRunnable(this, value, step));
        }, executor);
    }

    /** A pass ended: the progress moves to the end of its share. */
    void handleStep(Object value, int step) {
        if (!released && listener != null) {
            listener.onProgressUpdate(progressCalculator.computeProgress(step, 100), false);
        }
    }

    /** Runs on the executor when the synthesis succeeded. */
    void handleSynthesisSuccess() {
        handler.post(new SynthesisFinishRunnable(this, result));
    }

    /** The export is done: the listener hears it once, then the controller shuts down. */
    void handleFinish(Object value) {
        if (!released && listener != null) {
            listener.onProgressUpdate(100, true);
        }
        handler.post(new ShutdownRunnable(this));
    }

    /** Stops the progress reports; no listener is told anything afterwards. */
    public void release() {
        released = true;
        listener = null;
        handler.removeCallbacks(progressPoll);
    }

    public static final class ResultCallback implements FutureCallback<SynthetiseResult> {
        public static ChangeQuickRedirect redirect;
        final SynthesizeController owner;

        ResultCallback(SynthesizeController synthesizeController) {
            this.owner = synthesizeController;
        }

        /**
         * Reports success to the owner's callback and then keeps the result on the owner.
         */
        public void onSuccess(@Nullable SynthetiseResult synthetiseResult) {
            if (!PatchProxy.proxy(new Object[]{synthetiseResult}, this, redirect, false, 178322).isSupported) {
                try {
                    // If the callback throws, the assignment below never runs and owner.result keeps
                    // its previous value.
                    this.owner.callback.onSynthesisFinished(true, synthetiseResult, null, this.owner.requestTag);
                    this.owner.result = synthetiseResult;
                } catch (Exception e) {
                    String stackTrace = Throwables.getStackTraceAsString(e);
                    AnalyticsLogger.log("aweme_synthetise_error_log", EventBuilder.newBuilder().addValue("exception", stackTrace).build());
                }
            }
        }

        /**
         * Always tells the callback first; the listener gets a wrapped SynthesisException only when it
         * is set.
         */
        public void onFailure(Throwable throwable) {
            if (!PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 178323).isSupported) {
                this.owner.callback.onSynthesisFinished(false, null, throwable, this.owner.requestTag);
                if (this.owner.listener != null) {
                    this.owner.listener.onError(new SynthesisException(throwable));
                }
            }
        }
    }

    public static final class SuccessCallback implements FutureCallback<SynthetiseResult> {
        public static ChangeQuickRedirect redirect;
        final SynthesizeController owner;

        SuccessCallback(SynthesizeController synthesizeController) {
            this.owner = synthesizeController;
        }

        /**
         * Logs this callback's identity, then lets the owner handle success; the result argument is
         * not used.
         */
        public void onSuccess(@Nullable SynthetiseResult synthetiseResult) {
            if (!PatchProxy.proxy(new Object[]{synthetiseResult}, this, redirect, false, 178324).isSupported) {
                StringBuilder sb = new StringBuilder();
                sb.append(this);
                sb.append(" onSynthesisSuccess");
                LogUtils.d(sb.toString());
                this.owner.handleSynthesisSuccess();
            }
        }

        public void onFailure(Throwable throwable) {
        }
    }

    /**
     * Holds only the static patch redirect field and declares no behavior.
     */
    public static final class PatchRedirectHolder {
        public static ChangeQuickRedirect redirect;
    }
}
