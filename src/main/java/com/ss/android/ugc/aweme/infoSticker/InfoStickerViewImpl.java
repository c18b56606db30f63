package com.ss.android.ugc.aweme.infoSticker;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * The info sticker panel's view side: starts a picked sticker's download and hands the sticker,
 * with the value it shows, to the callback once it is ready (InfoStickerViewImpl$4).
 */
public class InfoStickerViewImpl implements InfoStickerView {
    final FragmentActivity activity;
    EffectCallback callback;

    public InfoStickerViewImpl(FragmentActivity activity) {
        this.activity = activity;
        InfoStickerViewModelHelper.getViewModel(activity).getReadyEffect().observe(activity, new InfoStickerViewImpl$4(this));
    }

    public void loadEffect(Effect effect) {
        showLoading();
        InfoStickerViewModelHelper.getViewModel(this.activity).downloadEffect(effect);
    }

    @Override
    public void hideLoading() {
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }

    @Override
    public void setCallback(EffectCallback effectCallback) {
        this.callback = effectCallback;
    }

    @Override
    public void showLoading() {
        if (this.callback != null) {
            this.callback.onStart();
        }
    }
}
