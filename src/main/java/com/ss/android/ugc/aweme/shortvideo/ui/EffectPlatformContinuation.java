/*
 * Runs as a bolts continuation after the effect-platform preparation task, ignoring the task's
 * outcome, and hands control back to the fragment. It logs the fragment's current prepareState and
 * then calls finishPrepare.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.tools.utils.LogUtils;

public final class EffectPlatformContinuation implements Continuation {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    EffectPlatformContinuation(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object then(Task task) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a Robust patch is installed for this method, its result replaces the whole body;
        // otherwise execution falls through to the fragment-level hook and then to the plain code.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 181428);
        if (result.isSupported) {
            return result.result;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[]{task}, fragment, VideoPublishFragment.patchRedirect, false, 181537);
        if (fragmentResult.isSupported) {
            return (Void) fragmentResult.result;
        }
        // The state is logged before finishPrepare is called, so the log shows the value as it was
        // on arrival here.
        StringBuilder builder = new StringBuilder("VideoPublish finishPrepareEffectPlatform:");
        builder.append(fragment.prepareState);
        LogUtils.d(builder.toString());
        fragment.finishPrepare();
        return null;
    }
}
