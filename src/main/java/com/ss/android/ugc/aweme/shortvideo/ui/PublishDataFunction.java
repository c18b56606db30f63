/*
 * Kotlin zero-argument supplier that reads fragment.getPublishData() again on every invoke, so the
 * caller gets the fragment's data as it is at that moment.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PublishDataFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    PublishDataFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181448);
        if (result.isSupported) {
            return result.result;
        }
        // Only this object's own patch hook can override the value; the fragment getter is called
        // directly.
        return this.fragment.getPublishData();
    }
}
