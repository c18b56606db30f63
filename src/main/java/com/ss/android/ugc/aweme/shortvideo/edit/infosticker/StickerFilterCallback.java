/*
 * Sends an item action on a sticker to editing. This happens only when the controller is in edit
 * or secondary mode and the sticker's secondary flag matches the edit view's mode.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.callback.ItemActionCallback;

public final class StickerFilterCallback implements ItemActionCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    StickerFilterCallback(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemAction(Object item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 175596).isSupported) {
            InfoStickerController controller = this.owner;
            LyricStickerItem sticker = (LyricStickerItem)item;
            if (!PatchProxy.proxy(new Object[]{sticker}, controller, InfoStickerController.patchRedirect, false, 175731).isSupported) {
                // In any other controller mode the action is ignored.
                if (controller.isEditModeActive() || controller.isSecondaryModeActive()) {
                    // Only handle stickers that belong to the edit view's current mode.
                    if (controller.editView.mode == InfoStickerEditView.MODE_DEFAULT && !sticker.secondary || controller.editView.mode == InfoStickerEditView.MODE_SECONDARY && sticker.secondary) {
                        // The branch depends on isSecondaryModeActive, not on editView.mode. When
                        // secondary mode is active the sticker goes to editStickerWithMode with 1;
                        // otherwise it goes to editSticker.
                        if (controller.isSecondaryModeActive()) {
                            controller.editStickerWithMode(sticker, 1);
                        } else {
                            controller.editSticker(sticker);
                        }

                    }
                }
            }
        }
    }
}
