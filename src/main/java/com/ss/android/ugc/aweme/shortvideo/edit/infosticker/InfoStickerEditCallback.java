/*
 * Passes the stages of a sticker pin edit to the owning controller. onPrepare sets the edit state
 * right away. onResult and onComplete post runnables to editView, so their work runs later from
 * the view's message queue.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.edit.pin.StickerPinHelper;

public final class InfoStickerEditCallback implements StickerPinHelper.Callback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-visible so that PinStickerRunnable can reach the dialog helper and edit view through
     * it.
     */
    final InfoStickerController owner;

    InfoStickerEditCallback(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepare() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175618).isSupported) {
            this.owner.updateEditState(true);
        }
    }

    @Override
    public final void onResult(String text, LyricStickerItem item) {
        if (!PatchProxy.proxy(new Object[]{text, item}, this, patchRedirect, false, 175617).isSupported) {
            // The text and item are captured in PinStickerRunnable. When run, it dismisses the
            // dialog, pins the sticker if the text is non-empty, and refreshes the sticker.
            this.owner.editView.post(new PinStickerRunnable(this, item, text));
        }
    }

    // The given flag is not used; true is always passed on.
    @Override
    public final void onComplete(boolean finished) {
        if (!PatchProxy.proxy(new Object[]{(byte)1}, this, patchRedirect, false, 175615).isSupported) {
            this.owner.editView.post(new PinCompleteRunnable(this, true));
        }
    }
}
