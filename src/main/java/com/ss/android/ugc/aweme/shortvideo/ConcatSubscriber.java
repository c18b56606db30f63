/*
 * Starts a video concatenation when subscribed. It records a tracking event for the edit context,
 * then submits a ConcatCallback to the presenter's concatExecutor, carrying the presenter, the
 * emitter, the context and the source mp4 path. Results reach the stream only through that
 * callback, so subscribe returns without emitting anything.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog.MultiEditTracker;
import com.ss.android.ugc.aweme.tools.ConcatResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ConcatSubscriber implements ObservableOnSubscribe<ConcatResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EditContext editContext;
    private final String path;
    private final MultiEditPresenter presenter;

    ConcatSubscriber(MultiEditPresenter multiEditPresenter, EditContext editContext, String originMp4Path) {
        this.presenter = multiEditPresenter;
        this.editContext = editContext;
        this.path = originMp4Path;
    }

    public final void subscribe(ObservableEmitter<ConcatResult> emitter) {
        if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 170434).isSupported) {
            if (!PatchProxy.proxy(new Object[]{this.editContext, this.path, emitter}, this.presenter, MultiEditPresenter.changeQuickRedirect, false, 170451).isSupported) {
                MultiEditTracker.trackConcat(this.editContext);
                // Emission, completion and any error are left to the callback running on the
                // executor; this thread only queues the work.
                this.presenter.concatExecutor.execute(new ConcatCallback(this.presenter, emitter, this.editContext, this.path));
            }
        }
    }
}
