/*
 * Kotlin zero-argument callback that defers fragment.publishWithParams until it is invoked, using
 * the PublishParams captured at construction. The fragment method's return value is passed back
 * unchanged.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishParams;

import kotlin.jvm.functions.Function0;

public final class PublishWithParamsFunction implements Function0 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;
    /**
     * The reference is fixed at construction, so every invoke publishes with the same params
     * object.
     */
    private final PublishParams publishParams;

    PublishWithParamsFunction(VideoPublishFragment videoPublishFragment, PublishParams params) {
        this.fragment = videoPublishFragment;
        this.publishParams = params;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181445);
        if (result.isSupported) {
            return result.result;
        }
        return this.fragment.publishWithParams(this.publishParams);
    }
}
