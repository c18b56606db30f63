/*
 * Kotlin zero-argument callback that, unless a patch intercepts it, calls the fragment's
 * finishPrepare and returns null. Patch checks run in two layers: first this object's own hook,
 * then the fragment's.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishPrepareFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    FinishPrepareFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181444);
        if (result.isSupported) {
            return result.result;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, VideoPublishFragment.patchRedirect, false, 181534);
        if (fragmentResult.isSupported) {
            return (Unit) fragmentResult.result;
        }
        // ResumeStepFunction and EffectPlatformContinuation also end in finishPrepare, each behind
        // a different fragment hook, so patching one path leaves the others unchanged.
        fragment.finishPrepare();
        return null;
    }
}
