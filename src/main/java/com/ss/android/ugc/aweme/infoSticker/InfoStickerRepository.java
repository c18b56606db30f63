/*
 * Counts outstanding downloads and publishes the most recently picked effect once none are left.
 * downloadEffect records the effect, raises the count and hands a DownloadFinishedListener to the
 * effect platform. Both onFail and onSuccess lower the count through onEffectDownloadFinished.
 * When the count reaches zero, the pending effect is posted to readyEffect and cleared.
 * getChallenge never goes to the network: it returns a LiveData that already holds an error.
 */
package com.ss.android.ugc.aweme.infoSticker;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.mvp.model.MvpResult;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener;

/**
 * The info sticker panel's data: downloads a picked sticker through the effect platform and hands
 * it on once the download ends, whatever the outcome (DownloadFinishedListener). A sticker's
 * challenge is a question for the server, which is not here, so it ends in an error.
 */
public class InfoStickerRepository {
    private final EffectPlatform effectPlatform;
    /**
     * Only the last pick is kept; an earlier pick still downloading is overwritten.
     */
    private Effect pendingEffect;
    /**
     * Example: pick A, then pick B, and the count is 2. A finishes and the count drops to 1, so
     * nothing is posted. B finishes and the count is 0, so B is posted, even if one of the two
     * downloads failed.
     */
    private int pendingDownloads;
    final MutableLiveData<Effect> readyEffect = new MutableLiveData<>();

    public InfoStickerRepository(Context context) {
        this.effectPlatform = new EffectPlatform(new File(context.getFilesDir(), "info_sticker"));
    }

    public void downloadEffect(Effect effect) {
        this.pendingEffect = effect;
        this.pendingDownloads++;
        this.effectPlatform.downloadEffect(effect, new DownloadFinishedListener(this));
    }

    void onEffectDownloadFinished() {
        if (--this.pendingDownloads > 0) {
            return;
        }
        if (this.pendingEffect != null) {
            // postValue may be called from any thread and delivers on the main thread. Clearing
            // pendingEffect stops a later finish from posting the same effect again.
            this.readyEffect.postValue(this.pendingEffect);
            this.pendingEffect = null;
        }
    }

    public LiveData<MvpResult<Challenge2>> getChallenge(String effectId) {
        MutableLiveData<MvpResult<Challenge2>> result = new MutableLiveData<>();
        // setValue must run on the main thread, so this method must be called there. An observer
        // receives the error as soon as it subscribes.
        result.setValue(MvpResult.<Challenge2>of(MvpResult.ResultState.ERROR, new IllegalStateException("no network")));
        return result;
    }

    static final class DownloadFinishedListener implements BaseEffectListener {
        public static ChangeQuickRedirect patchRedirect;
        final InfoStickerRepository repository;

        @Override
        public final void onStart(Effect effect) {
        }

        DownloadFinishedListener(InfoStickerRepository infoStickerRepository) {
            this.repository = infoStickerRepository;
        }

        @Override
        public final void onFail(Effect effect, EffectTaskError effectTaskError) {
            // When the patch proxy reports isSupported, this body is skipped and the count is not
            // lowered here.
            if (!PatchProxy.proxy(new Object[]{effect, effectTaskError}, this, patchRedirect, false, 126996).isSupported) {
                this.repository.onEffectDownloadFinished();
            }
        }

        @Override
        public final void onSuccess(Object result) {
            Effect effect = (Effect) result;
            if (!PatchProxy.proxy(new Object[]{effect}, this, patchRedirect, false, 126995).isSupported) {
                this.repository.onEffectDownloadFinished();
            }
        }
    }
}
