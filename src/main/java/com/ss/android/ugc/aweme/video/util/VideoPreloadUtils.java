/*
 * Decides whether videos should be preloaded from a stored preload flag, the current network
 * quality and a weak-network switch, the flag and switch both read through SharePrefCache; each
 * method first defers to the patch hook.
 */
package com.ss.android.ugc.aweme.video.util;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.SharePrefCache;

public final class VideoPreloadUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static boolean shouldPreloadVideo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 200862);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True only with the stored flag on and either a good network or the weak-network switch
        // set to exactly 1; any other switch value on a poor network gives false.
        if (SharePrefCache.inst().getVideoPreload().getValue().booleanValue() && (com.ss.android.ugc.aweme.framework.network.NetworkUtils.isGoodNetwork(AppContextManager.INSTANCE.getApplicationContext()) || SharePrefCache.inst().getWeakNetPreLoadSwitch().getValue().intValue() == 1)) {
            return true;
        }
        return false;
    }

    public static boolean isVideoPreloadEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 200861);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Reports only the stored flag and ignores the network.
        return SharePrefCache.inst().getVideoPreload().getValue().booleanValue();
    }
}
