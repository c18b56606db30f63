/*
 * Produces the audio wave data for the edit context's music as one Optional followed by
 * completion. If no music path is set, it emits absent. If the wave data cached on the context has
 * a matching path, it reuses that data. Otherwise it asks AudioWaveManager to load the data and
 * passes the emitter to a MusicSelectionEmitter, which stores the result back on the context and
 * finishes the stream.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.cutmusic.AudioWaveManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AudioWaveSubscriber implements ObservableOnSubscribe<Optional<? extends AudioWaveData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EditContext editContext;

    AudioWaveSubscriber(EditContext editContext) {
        this.editContext = editContext;
    }

    public final void subscribe(ObservableEmitter<Optional<? extends AudioWaveData>> emitter) {
        if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 170435).isSupported) {
            EditContext context = this.editContext;
            if (!PatchProxy.proxy(new Object[]{context, emitter}, null, MultiEditPresenter.changeQuickRedirect, true, 170460).isSupported) {
                AudioWaveData waveData = context.audioWaveData;
                // An empty or null music path ends the stream at once with absent, so no load is
                // started and the cache is left untouched.
                if (TextUtils.isEmpty(context.getMusicPath())) {
                    emitter.onNext(Optional.absent());
                    emitter.onComplete();
                    return;
                }
                // Reuse the cached wave data when it belongs to the current music
                if (waveData != null && TextUtils.equals(waveData.getMusicPath(), context.getMusicPath())) {
                    emitter.onNext(Optional.of(waveData));
                    emitter.onComplete();
                    return;
                }
                // This method does not finish the stream itself; the listener emits and completes
                // it later and also refreshes the context cache for the next subscription.
                AudioWaveManager.getInstance().loadAudioWave(context.getMusicPath(), 7, new MusicSelectionEmitter(context, emitter));
            }
        }
    }
}
