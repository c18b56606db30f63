/*
 * Builds the PNG path of a text sticker from a root directory and an index. The platform separator
 * is inserted only when the root does not already end with one.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public final class StickerFilePathResolver extends StickerPathProvider {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String getStickerFilePath(String rootPath, int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootPath, Integer.valueOf(index)}, this, patchRedirect, false, 91135);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For example, root /data/stickers with index 2 gives /data/stickers/text_sticker_2.png,
        // and root /data/stickers/ gives the same path without a doubled separator.
        if (!rootPath.endsWith(File.separator)) {
            StringBuilder sb = new StringBuilder();
            sb.append(rootPath);
            sb.append(File.separator);
            rootPath = sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(rootPath);
        sb2.append("text_sticker_");
        sb2.append(index);
        sb2.append(".png");
        return sb2.toString();
    }
}
