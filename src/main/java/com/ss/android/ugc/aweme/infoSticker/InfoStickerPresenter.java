/*
 * Presenter contract with start and stop, plus a callback for an effect load's start, success and
 * failure.
 */
package com.ss.android.ugc.aweme.infoSticker;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface InfoStickerPresenter {

    public interface EffectLoadCallback {
        void onLoadFailed();

        void onLoadStart();

        void onLoadSuccess(Effect effect, String value);
    }

    void start();

    void stop();
}
