/*
 * Returns the mid of an AVMusic and maps a null music object or a null mid to an empty string, so
 * callers never get null unless a patch redirect returns it.
 */
package com.ss.android.ugc.aweme.imported;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;

public final class MusicIdHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static String getMusicMid(AVMusic avMusic) {
        String mid = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{avMusic}, null, patchRedirect, true, 126871);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (avMusic != null) {
            mid = avMusic.getMid();
        }
        if (mid != null) {
            return mid;
        }
        return "";
    }
}
