/*
 * Acts as the selector for putSubtitleData: it passes stickers whose isSubtitle() is true. It is
 * stateless and shared through INSTANCE.
 */
package com.ss.android.ugc.aweme.sticker.text;

import com.google.common.base.Function;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;

public final class StickerSubtitleFunction implements Function<InfoSticker, Boolean> {
    public static ChangeQuickRedirect patchRedirect;
    static final Function<InfoSticker, Boolean> INSTANCE = new StickerSubtitleFunction();

    private StickerSubtitleFunction() {
    }

    @Override
    public final Boolean apply(InfoSticker infoSticker) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{infoSticker}, this, patchRedirect2, false, 186700);
        if (proxy.isSupported)
            return (Boolean) proxy.result;
        // The result is always non-null, which collectStickers relies on when it unboxes it with
        // booleanValue.
        return Boolean.valueOf(infoSticker.isSubtitle());
    }
}
