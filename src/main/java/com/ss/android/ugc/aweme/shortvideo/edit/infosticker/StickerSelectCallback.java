/*
 * Handles a sticker selection. It casts the item to LyricStickerItem, sets
 * viewState.stickerSelected to true and calls the controller's selectSticker with it.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.callback.ItemCallback;

public final class StickerSelectCallback implements ItemCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    StickerSelectCallback(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onItem(Object item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 175576).isSupported) {
            InfoStickerController controller = this.owner;
            LyricStickerItem sticker = (LyricStickerItem)item;
            if (!PatchProxy.proxy(new Object[]{sticker}, controller, InfoStickerController.patchRedirect, false, 175628).isSupported) {
                // The selected flag is published before selectSticker runs. Any item that is not a
                // LyricStickerItem fails at the cast above.
                controller.viewState.stickerSelected.setValue(Boolean.TRUE);
                controller.selectSticker(sticker);
            }
        }
    }
}
