/*
 * Emits a single absent Optional and then completes, serving as an audio-wave source that has
 * nothing to load; since it holds no state, the shared INSTANCE serves every subscriber.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Optional;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AbsentEmitter implements ObservableOnSubscribe<Optional<AudioWaveData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class has no fields and a private constructor, so this one instance is all that exists.
     */
    static final ObservableOnSubscribe<Optional<AudioWaveData>> INSTANCE = new AbsentEmitter();

    private AbsentEmitter() {
    }

    public final void subscribe(ObservableEmitter<Optional<AudioWaveData>> emitter) {
        // Two patch hooks guard the body, and the absent value is emitted only when neither
        // reports handling the call.
        if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 170433).isSupported) {
            if (!PatchProxy.proxy(new Object[]{emitter}, null, MultiEditPresenter.changeQuickRedirect, true, 170456).isSupported) {
                emitter.onNext(Optional.absent());
                emitter.onComplete();
            }
        }
    }
}
