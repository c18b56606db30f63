/*
 * Guava Function, shared through the INSTANCE singleton, that maps a Fragment to Boolean true when
 * it is an AbstractStickerFragment and false otherwise. A patch on this object, or a static patch
 * on the activity's patchRedirect, can supply the answer instead.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import androidx.fragment.app.Fragment;

import com.google.common.base.Function;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.AbstractStickerFragment;

public final class StickerFragmentPredicate implements Function {
    static final Function INSTANCE = new StickerFragmentPredicate();
    public static ChangeQuickRedirect redirect;

    /**
     * The constructor is private, so callers reuse INSTANCE.
     */
    private StickerFragmentPredicate() {
    }

    @Override
    public final Object apply(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 181605);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // A non-Fragment argument throws ClassCastException; null passes the cast, and instanceof
        // then yields false.
        Fragment fragment = (Fragment) obj;
        PatchProxyResult checkResult = PatchProxy.proxy(new Object[]{fragment}, null, VideoRecordNewActivity.patchRedirect, true, 181704);
        if (checkResult.isSupported) {
            return (Boolean) checkResult.result;
        }
        return fragment instanceof AbstractStickerFragment;
    }
}
