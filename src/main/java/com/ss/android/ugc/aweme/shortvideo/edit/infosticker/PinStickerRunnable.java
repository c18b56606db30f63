/*
 * Finishes a pin edit, posted by InfoStickerEditCallback.onResult. It dismisses the owner's dialog
 * and marks the sticker as pinned when both a sticker and non-empty text arrived. It then
 * refreshes the sticker through the edit view's interactor.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PinStickerRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerEditCallback parent;
    private final LyricStickerItem sticker;
    private final String text;

    PinStickerRunnable(InfoStickerEditCallback parent, LyricStickerItem sticker, String text) {
        this.parent = parent;
        this.sticker = sticker;
        this.text = text;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175612).isSupported) {
            InfoStickerEditCallback callback = this.parent;
            LyricStickerItem item = this.sticker;
            String pinText = this.text;
            if (!PatchProxy.proxy(new Object[]{item, pinText}, callback, InfoStickerEditCallback.patchRedirect, false, 175616).isSupported) {
                callback.owner.dialogHelper.dismiss();
                // TextUtils.isEmpty treats null and empty text alike, so either one leaves the pin
                // flag unchanged.
                if (item != null && !TextUtils.isEmpty(pinText)) {
                    item.sticker.setPin(true);
                }

                // refreshSticker is called even when item is null or no text came back.
                callback.owner.editView.interactor.refreshSticker(item);
            }
        }
    }
}
