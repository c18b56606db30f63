/*
 * Kotlin zero-argument callback that calls the fragment's enablePublish(true).
 * PublishLaunchFunction hands it to PublishManager.checkPublish as the last of its four callbacks.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnablePublishFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    EnablePublishFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // A supported patch result short-circuits the call; otherwise the fragment-level hook is
        // tried next.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181442);
        if (result.isSupported) {
            return result.result;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, VideoPublishFragment.patchRedirect, false, 181520);
        if (fragmentResult.isSupported) {
            // A patched fragment handler's result is cast to Unit before it is returned, so that
            // patch must produce a Unit or null.
            return (Unit) fragmentResult.result;
        }
        fragment.enablePublish(true);
        return null;
    }
}
