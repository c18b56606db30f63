/*
 * Finishes an audio-wave stream once AudioWaveManager reports loaded data. It stores the data on
 * the edit context as the cache that AudioWaveSubscriber checks on later subscriptions, then emits
 * the data wrapped in an Optional and completes.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Optional;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.cutmusic.AudioWaveManager;

import io.reactivex.ObservableEmitter;

public final class MusicSelectionEmitter implements AudioWaveManager.MusicSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EditContext editContext;
    private final ObservableEmitter<Optional<? extends AudioWaveData>> emitter;

    MusicSelectionEmitter(EditContext editContext, ObservableEmitter<Optional<? extends AudioWaveData>> emitter) {
        this.editContext = editContext;
        this.emitter = emitter;
    }

    @Override
    public final void onMusicSelected(AudioWaveData waveData) {
        if (!PatchProxy.proxy(new Object[]{waveData}, this, changeQuickRedirect, false, 170437).isSupported) {
            if (!PatchProxy.proxy(new Object[]{this.editContext, this.emitter, waveData}, null, MultiEditPresenter.changeQuickRedirect, true, 170458).isSupported) {
                // The data is stored before it is emitted, so anything reacting to the value
                // already sees the cache. A null result clears the cache and goes out as absent
                // through fromNullable instead of failing.
                this.editContext.audioWaveData = waveData;
                this.emitter.onNext(Optional.fromNullable(waveData));
                this.emitter.onComplete();
            }
        }
    }
}
