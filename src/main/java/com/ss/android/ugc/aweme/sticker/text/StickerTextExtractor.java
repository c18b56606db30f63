/*
 * Acts as the text Function for putStickerData: it decodes the sticker's extra JSON through the
 * shared Gson into TextStickerData and joins its text wraps into one string.
 */
package com.ss.android.ugc.aweme.sticker.text;

import com.google.common.base.Function;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerUtils;
import com.ss.android.ugc.aweme.port.in.AppServices;

public final class StickerTextExtractor implements Function<InfoSticker, String> {
    public static ChangeQuickRedirect patchRedirect;
    static final Function<InfoSticker, String> INSTANCE = new StickerTextExtractor();

    private StickerTextExtractor() {
    }

    @Override
    public final String apply(InfoSticker infoSticker) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{infoSticker}, this, patchRedirect2, false, 186699);
        if (proxy.isSupported)
            return (String) proxy.result;
        // A second check runs against the exporter's redirect, so a redirect on either class can
        // supply the string.
        ChangeQuickRedirect exporterRedirect = StickerJsonExporter.patchRedirect;
        PatchProxyResult exporterProxy = PatchProxy.proxy(new Object[]{infoSticker}, null, exporterRedirect, true, 186706);
        if (exporterProxy.isSupported)
            return (String) exporterProxy.result;
        // There is no try here. A parse error, or a null decode result, propagates through
        // collectStickers and out of putStickerData, because that call sits outside its try block;
        // extractTexts instead returns an empty list.
        return TextStickerUtils.joinTextWraps(((TextStickerData) AppServices.getInstance()
                .getGson().fromJson(infoSticker.extra, TextStickerData.class)).getTextWrapList());
    }
}
