/*
 * Handles a sticker being added. It casts the item to LyricStickerItem, sets
 * viewState.stickerAdded to true, and then applies the sticker through the controller.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.callback.ItemCallback;

public final class StickerAddCallback implements ItemCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    StickerAddCallback(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onItem(Object item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 175587).isSupported) {
            InfoStickerController controller = this.owner;
            // Any item that is not a LyricStickerItem throws ClassCastException here.
            LyricStickerItem sticker = (LyricStickerItem)item;
            if (!PatchProxy.proxy(new Object[]{sticker}, controller, InfoStickerController.patchRedirect, false, 175677).isSupported) {
                // stickerAdded is set before applySticker runs. The inner PatchProxy check can
                // skip only applySticker, leaving the flag already set.
                controller.viewState.stickerAdded.setValue(Boolean.TRUE);
                if (!PatchProxy.proxy(new Object[]{sticker}, controller, InfoStickerController.patchRedirect, false, 175636).isSupported) {
                    controller.applySticker(true, sticker, false);
                }
            }
        }
    }
}
