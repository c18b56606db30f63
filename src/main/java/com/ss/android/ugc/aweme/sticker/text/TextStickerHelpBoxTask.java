/*
 * Runnable that turns on a text sticker view's help box when run, unless a redirect on
 * TextStickerPresenter's patchRedirect claims the call.
 */
package com.ss.android.ugc.aweme.sticker.text;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView;

public final class TextStickerHelpBoxTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final TextStickerView textView;

    TextStickerHelpBoxTask(TextStickerView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 186602).isSupported)
            return;
        TextStickerView textView = this.textView;
        ChangeQuickRedirect presenterRedirect = TextStickerPresenter.patchRedirect;
        // The check is negated, so the help box is shown only when no redirect handles the call.
        if (!PatchProxy.proxy(new Object[]{textView}, null, presenterRedirect, true, 186683).isSupported) {
            textView.setShowHelpBox(true);
        }
    }
}
