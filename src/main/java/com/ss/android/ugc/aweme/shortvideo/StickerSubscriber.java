/*
 * Runs after a concatenation to free sticker resources and then signal the stream. When the
 * OpenOptimizeRecordEdit switch is on and the concat status code is zero or more, it releases the
 * StickerCore component's resources through the presenter's host. In every case it then emits one
 * placeholder object and completes.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.property.OpenOptimizeRecordEdit;
import com.ss.android.ugc.aweme.tools.ConcatResult;
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class StickerSubscriber implements ObservableOnSubscribe<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MultiEditPresenter presenter;
    private final ConcatResult request;

    StickerSubscriber(MultiEditPresenter presenter2, ConcatResult request2) {
        this.presenter = presenter2;
        this.request = request2;
    }

    public final void subscribe(ObservableEmitter<Object> emitter) {
        if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 170436).isSupported) {
            if (!PatchProxy.proxy(new Object[]{this.request, emitter}, this.presenter, MultiEditPresenter.changeQuickRedirect, false, 170442).isSupported) {
                // A negative status skips the release, so with a status of -1 the sticker
                // resources stay loaded; a status of 0 counts as success and frees them.
                if (OpenOptimizeRecordEdit.isOpen() && this.request.statusCode >= 0) {
                    this.presenter.host.getComponentApi().get(StickerCore.class).releaseResources();
                }
                // The emitted object carries no data; it only marks this step as done for whatever
                // combines the stream.
                emitter.onNext(new Object());
                emitter.onComplete();
            }
        }
    }
}
