/*
 * Acts as the text Function for subtitles: it returns the sticker's getText() unchanged, with no
 * JSON decoding.
 */
package com.ss.android.ugc.aweme.sticker.text;

import com.google.common.base.Function;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;

public final class StickerTextFunction implements Function<InfoSticker, String> {
    public static ChangeQuickRedirect patchRedirect;
    static final Function<InfoSticker, String> INSTANCE = new StickerTextFunction();

    private StickerTextFunction() {
    }

    @Override
    public final String apply(InfoSticker infoSticker) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{infoSticker}, this, patchRedirect2, false, 186701);
        if (proxy.isSupported)
            return (String) proxy.result;
        // Unlike StickerTextExtractor, this ignores the extra field entirely.
        return infoSticker.getText();
    }
}
