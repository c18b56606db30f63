/*
 * Kotlin zero-argument callback that calls the fragment's finishPublishStep. PublishLaunchFunction
 * passes it to PublishManager.checkPublish as the second callback.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishStepFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    FinishStepFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181440);
        if (result.isSupported) {
            return result.result;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, VideoPublishFragment.patchRedirect, false, 181573);
        if (fragmentResult.isSupported) {
            return (Unit) fragmentResult.result;
        }
        // ResetStepFunction reaches the same method through a different fragment hook, so a patch
        // on this path does not affect that one.
        fragment.finishPublishStep();
        return null;
    }
}
