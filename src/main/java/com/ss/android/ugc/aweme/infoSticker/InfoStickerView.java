/*
 * View contract to show or hide loading, with a callback told when effect work starts, yields an
 * effect and finishes.
 */
package com.ss.android.ugc.aweme.infoSticker;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface InfoStickerView {

    public interface EffectCallback {
        void onEffectReady(Effect effect, String value);

        void onFinish();

        void onStart();
    }

    void hideLoading();

    void setCallback(EffectCallback effectCallback);

    void showLoading();
}
