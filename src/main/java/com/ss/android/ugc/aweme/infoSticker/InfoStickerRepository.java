package com.ss.android.ugc.aweme.infoSticker;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.mvp.model.MvpResult;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;

/**
 * The info sticker panel's data: downloads a picked sticker through the effect platform and hands
 * it on once the download ends, whatever the outcome (InfoStickerRepository$2). A sticker's
 * challenge is a question for the server, which is not here, so it ends in an error.
 */
public class InfoStickerRepository {
    private final EffectPlatform effectPlatform;
    private Effect pendingEffect;
    private int pendingDownloads;
    final MutableLiveData<Effect> readyEffect = new MutableLiveData<>();

    public InfoStickerRepository(Context context) {
        this.effectPlatform = new EffectPlatform(new File(context.getFilesDir(), "info_sticker"));
    }

    public void downloadEffect(Effect effect) {
        this.pendingEffect = effect;
        this.pendingDownloads++;
        this.effectPlatform.downloadEffect(effect, new InfoStickerRepository$2(this));
    }

    void onEffectDownloadFinished() {
        if (--this.pendingDownloads > 0) {
            return;
        }
        if (this.pendingEffect != null) {
            this.readyEffect.postValue(this.pendingEffect);
            this.pendingEffect = null;
        }
    }

    public LiveData<MvpResult<Challenge2>> getChallenge(String effectId) {
        MutableLiveData<MvpResult<Challenge2>> result = new MutableLiveData<>();
        result.setValue(MvpResult.<Challenge2>of(MvpResult.ResultState.ERROR, new IllegalStateException("no network")));
        return result;
    }
}
