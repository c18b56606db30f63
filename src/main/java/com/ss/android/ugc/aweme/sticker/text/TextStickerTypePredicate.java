/*
 * Acts as the selector for putStickerData, choosing stickers by their type field. It is stateless
 * and shared through INSTANCE.
 */
package com.ss.android.ugc.aweme.sticker.text;

import com.google.common.base.Function;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;

public final class TextStickerTypePredicate implements Function<InfoSticker, Boolean> {
    public static ChangeQuickRedirect patchRedirect;
    static final Function<InfoSticker, Boolean> INSTANCE = new TextStickerTypePredicate();

    private TextStickerTypePredicate() {
    }

    @Override
    public final Boolean apply(InfoSticker infoSticker) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{infoSticker}, this, patchRedirect2, false, 186698);
        if (proxy.isSupported)
            return (Boolean) proxy.result;
        // text stickers are those of type 2
        ChangeQuickRedirect exporterRedirect = StickerJsonExporter.patchRedirect;
        // A second check runs against the exporter's redirect, so a redirect on either class can
        // decide the result.
        PatchProxyResult exporterProxy = PatchProxy.proxy(new Object[]{infoSticker}, null, exporterRedirect, true, 186703);
        if (exporterProxy.isSupported)
            return (Boolean) exporterProxy.result;
        return infoSticker.type == 2;
    }
}
