/*
 * Kotlin zero-argument supplier that returns fragment.getPublishArgs() on every invoke, so callers
 * get the value current at call time rather than one captured at construction.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PublishArgsFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    PublishArgsFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181449);
        if (result.isSupported) {
            return result.result;
        }
        // Unlike the step callbacks, this has no fragment-level hook; only this object's own patch
        // can replace the result.
        return this.fragment.getPublishArgs();
    }
}
