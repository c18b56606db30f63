/*
 * Kotlin zero-argument callback that PublishLaunchFunction passes to checkPublish as its third
 * callback. When it runs unpatched, it calls the fragment's finishPrepare and returns null.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeStepFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    ResumeStepFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181441);
        if (result.isSupported) {
            return result.result;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, VideoPublishFragment.patchRedirect, false, 181489);
        if (fragmentResult.isSupported) {
            return (Unit) fragmentResult.result;
        }
        // This is the same finishPrepare that EffectPlatformContinuation and FinishPrepareFunction
        // reach, each through its own fragment hook.
        fragment.finishPrepare();
        return null;
    }
}
