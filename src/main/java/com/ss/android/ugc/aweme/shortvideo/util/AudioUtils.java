/*
 * Returns an audio file's duration. It resolves the given path as an audio media path, then asks
 * the shared FFMpegManager instance for the duration. A patch can supply the value instead.
 */
package com.ss.android.ugc.aweme.shortvideo.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.medialib.FFMpegManager;
import com.ss.android.ugc.aweme.utils.MediaPathUtils;
import com.ss.android.ugc.aweme.utils.MediaType;

public final class AudioUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getAudioDuration(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 183124);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return FFMpegManager.getInstance().getAudioDuration(MediaPathUtils.getPath(path, MediaType.AUDIO));
    }
}
