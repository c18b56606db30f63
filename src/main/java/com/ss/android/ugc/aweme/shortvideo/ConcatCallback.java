package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.tools.ConcatResult;

import io.reactivex.ObservableEmitter;

/**
 * A concat step on the presenter's concat executor: the emitter waits on the presenter for the
 * recorder's concat end (ConcatListener), which hands the joined paths on as one ConcatResult. The
 * join itself is the engine's, a stand-in here, so no end comes unless the recorder reports one.
 */
final class ConcatCallback implements Runnable {
    private final MultiEditPresenter presenter;
    private final ObservableEmitter<ConcatResult> emitter;

    ConcatCallback(MultiEditPresenter presenter, ObservableEmitter<ConcatResult> emitter, EditContext editContext, String originMp4Path) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        presenter.concatEmitter = emitter;
    }
}
