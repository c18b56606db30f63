/*
 * Connects the panel's callback to the view model's download flow. The constructor subscribes a
 * ReadyEffectObserver to the view model's ready-effect LiveData, tied to the activity's lifecycle.
 * loadEffect signals onStart and then starts the download. When an effect arrives, the observer
 * picks the value it shows according to its type and calls onEffectReady. A custom sticker with no
 * info ends with onFinish instead.
 */
package com.ss.android.ugc.aweme.infoSticker;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import androidx.lifecycle.Observer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo;
import com.ss.android.ugc.aweme.utils.StringUtils2;

/**
 * The info sticker panel's view side: starts a picked sticker's download and hands the sticker,
 * with the value it shows, to the callback once it is ready (ReadyEffectObserver).
 */
public class InfoStickerViewImpl implements InfoStickerView {
    final FragmentActivity activity;
    /**
     * This stays null until setCallback is called; every use checks for null, so events that
     * arrive earlier are dropped.
     */
    EffectCallback callback;

    public InfoStickerViewImpl(FragmentActivity activity) {
        this.activity = activity;
        // With the activity as owner, values are delivered only while it is started, and the
        // observer is removed when it is destroyed.
        InfoStickerViewModelHelper.getViewModel(activity).getReadyEffect().observe(activity, new ReadyEffectObserver(this));
    }

    public void loadEffect(Effect effect) {
        // onStart is signalled before the download begins, so it always comes before the matching
        // onEffectReady or onFinish.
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

    static class ReadyEffectObserver implements Observer<Effect> {
        public static ChangeQuickRedirect patchRedirect;
        final InfoStickerViewImpl viewImpl;

        ReadyEffectObserver(InfoStickerViewImpl infoStickerViewImpl) {
            this.viewImpl = infoStickerViewImpl;
        }

        @Override
        public void onChanged(Effect effect) {
            // When the patch proxy reports isSupported, none of the handling below runs.
            if (!PatchProxy.proxy(new Object[]{effect}, this, patchRedirect, false, 127052).isSupported) {
                if (this.viewImpl.callback != null) {
                    // The type comes from the effect's tags, checked in the order weather, time,
                    // date, custom; an effect tagged both weather and time counts as temperature.
                    switch (EffectTypeResolver.getStickerType(effect)) {
                        case EffectTypeResolver.TYPE_TEMPERATURE:
                            this.viewImpl.callback.onEffectReady(effect, String.valueOf(InfoStickerViewModelHelper.getViewModel(this.viewImpl.activity).temperature));
                            return;
                        case EffectTypeResolver.TYPE_TIME:
                        case EffectTypeResolver.TYPE_DATE:
                            // Whole seconds from the millisecond clock; for example, 5,250 ms
                            // gives "5". Time and date stickers receive the same value.
                            this.viewImpl.callback.onEffectReady(effect, String.valueOf(System.currentTimeMillis() / 1000));
                            return;
                        case EffectTypeResolver.TYPE_CUSTOM:
                            CustomStickerInfo customStickerInfo = InfoStickerViewModelHelper.getViewModel(this.viewImpl.activity).customStickerInfo;
                            if (customStickerInfo != null) {
                                // The path, width and height map is passed as a string.
                                this.viewImpl.callback.onEffectReady(effect, StringUtils2.stringify(customStickerInfo.getData()));
                                return;
                            } else {
                                // Without custom sticker info, onEffectReady is never called;
                                // hideLoading signals onFinish so the loading state still ends.
                                this.viewImpl.hideLoading();
                                return;
                            }
                        default:
                            // Plain stickers receive null as their shown value.
                            this.viewImpl.callback.onEffectReady(effect, null);
                            return;
                    }
                }
            }
        }
    }
}
