package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity;
import com.ss.android.ugc.aweme.tools.ConcatResult;

import io.reactivex.ObservableEmitter;

/**
 * The multi-segment edit's presenter. Of it, the files here name its patch slot (the absent wave
 * emitter, the wave loading and the concat steps check it before they run) and the end of a concat,
 * which goes to the emitter waiting for it, if any.
 */
public class MultiEditPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The record page the segments are edited on; its components (the sticker core) are found through it. */
    VideoRecordNewActivity host;
    /** Where the running concat's result goes; null while none waits. */
    ObservableEmitter<ConcatResult> concatEmitter;
    /** Runs the concat steps off the main thread, one at a time. */
    final java.util.concurrent.Executor concatExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();

    void onConcatResult(ConcatResult result) {
        ObservableEmitter<ConcatResult> emitter = concatEmitter;
        if (emitter != null) {
            concatEmitter = null;
            emitter.onNext(result);
            emitter.onComplete();
        }
    }
}
