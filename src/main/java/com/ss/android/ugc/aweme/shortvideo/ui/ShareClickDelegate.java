/*
 * ViewPredicate that hands a share-view click to the publish fragment's handleShareClick and
 * returns its boolean, unless a patch on redirect supplies the answer.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.ISyncShareService;

public final class ShareClickDelegate implements ISyncShareService.ViewPredicate {
    public static ChangeQuickRedirect redirect;
    private final VideoPublishFragment fragment;

    ShareClickDelegate(VideoPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, redirect, false, 181454);
        if (proxyResult.isSupported) {
            // The patch result is unboxed from Boolean, so a null result would throw
            // NullPointerException.
            return (Boolean) proxyResult.result;
        }
        return this.fragment.handleShareClick(view);
    }
}
