package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.EffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

/**
 * Hears the effect panel's sticker channel: the fetched effects become the panel's source and the
 * list is updated on the main thread (ChannelResponseRunnable). A failed fetch leaves the list as it is.
 */
public final class ChannelFetchCallback implements EffectChannelListener<EffectChannelResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final StickerPanelController controller;

    ChannelFetchCallback(StickerPanelController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(EffectChannelResponse response) {
        controller.stickerDataHolder.source = new StickerEffectSource(response);
        controller.uiHandler.post(new ChannelResponseRunnable(this, response));
    }

    @Override
    public void onFail(EffectTaskError error) {
    }
}
