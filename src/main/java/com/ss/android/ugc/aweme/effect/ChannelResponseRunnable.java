/*
 * Runs the follow-up to a fetched effect channel for a ChannelFetchCallback. When the controller's
 * sticker data source is a StickerEffectSource, its effects go into the effect adapter with the
 * current selection, and the controller's effect list is updated if the first category carries a
 * valid key. Each level checks its patch redirect first. When a patch supports the call,
 * PatchProxy.accessDispatch runs the patch and the local body is skipped.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.KeyUtils;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class ChannelResponseRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ChannelFetchCallback callback;

    private final EffectChannelResponse response;

    ChannelResponseRunnable(ChannelFetchCallback channelFetchCallback, EffectChannelResponse effectChannelResponse) {
        this.callback = channelFetchCallback;
        this.response = effectChannelResponse;
    }

    public final void run() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92778)) {
            ChannelFetchCallback channelFetchCallback = this.callback;
            EffectChannelResponse effectChannelResponse = this.response;
            // The callback's handling is inlined here under the callback's own redirect, so a
            // patch on the callback replaces this whole body.
            if (ChannelFetchCallback.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{effectChannelResponse}, channelFetchCallback, ChannelFetchCallback.changeQuickRedirect, false, 92779)) {
                // The instanceof test already rejects null; with any other source type nothing is
                // refreshed.
                if (channelFetchCallback.controller.stickerDataHolder.source != null
                        && channelFetchCallback.controller.stickerDataHolder.source instanceof StickerEffectSource) {
                    List effects = ((StickerEffectSource) channelFetchCallback.controller.stickerDataHolder.source).getEffects();
                    // The adapter is refreshed before the key check, so the new effects show even
                    // when updateEffectList is skipped.
                    channelFetchCallback.controller.effectAdapter.setEffects(effects, channelFetchCallback.controller.effectSelection.getSelected());
                    // Only the first category response is read, so the list must hold at least one
                    // entry.
                    if (KeyUtils.isValidKey(((EffectCategoryResponse) effectChannelResponse.getCategoryResponseList().get(0)).getKey())) {
                        channelFetchCallback.controller.updateEffectList(effects, true);
                        return;
                    }
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{effectChannelResponse}, channelFetchCallback, ChannelFetchCallback.changeQuickRedirect, false, 92779);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92778);
    }
}
