/*
 * Forwards downloads and challenge lookups to InfoStickerRepository and exposes its ready-sticker
 * LiveData. The temperature and custom sticker are public fields with no setters here;
 * InfoStickerViewImpl reads them when a ready sticker of that kind arrives.
 */
package com.ss.android.ugc.aweme.infoSticker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo;
import com.ss.android.ugc.aweme.mvp.model.MvpResult;
import com.ss.android.ugc.aweme.shortvideo.Challenge2;
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectFetcher;
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * The info sticker panel's state for one activity: the values that dynamic stickers show (the
 * temperature, the picked custom sticker) and the sticker whose download has ended.
 */
public class InfoStickerViewModel extends ViewModel {
    private final InfoStickerRepository repository;
    public final StickerRepository stickerRepository;
    public final EffectFetcher stickerFetcher;
    /**
     * Passed as text to temperature stickers; 0 until something sets it.
     */
    public int temperature;
    /**
     * While null, a ready custom sticker is not handed on; the view only hides loading.
     */
    public CustomStickerInfo customStickerInfo;

    public InfoStickerViewModel(InfoStickerRepository repository, StickerRepository stickerRepository, EffectFetcher stickerFetcher) {
        this.repository = repository;
        this.stickerRepository = stickerRepository;
        this.stickerFetcher = stickerFetcher;
    }

    public void downloadEffect(Effect effect) {
        this.repository.downloadEffect(effect);
    }

    public LiveData<Effect> getReadyEffect() {
        // The repository's own LiveData, not a copy. It posts only once every pending download has
        // ended, and posts the sticker picked last.
        return this.repository.readyEffect;
    }

    public LiveData<MvpResult<Challenge2>> getChallenge(String effectId) {
        return this.repository.getChallenge(effectId);
    }
}
