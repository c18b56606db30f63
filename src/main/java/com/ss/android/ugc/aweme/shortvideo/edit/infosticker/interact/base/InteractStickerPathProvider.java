/*
 * Builds the path of the interact sticker image inside a root directory, overriding
 * StickerPathProvider; stickerIndex is ignored, so every index gives the same path.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.compile.StickerPathProvider;

import java.io.File;

public final class InteractStickerPathProvider extends StickerPathProvider {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String getStickerFilePath(String rootDir, int stickerIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootDir, Integer.valueOf(stickerIndex)}, this, patchRedirect, false, 175796);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A separator is added only when rootDir lacks a trailing one: with "/" as separator,
        // "a/b" and "a/b/" both give "a/b/interact_sticker.png".
        return new StringBuilder().append(rootDir).append(rootDir.endsWith(File.separator) ? "interact_sticker.png" : File.separator + "interact_sticker.png").toString();
    }
}
