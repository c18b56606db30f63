/*
 * Adapts a one-argument Kotlin function callback to the permission activity. When invoked with a
 * list, it passes that list, the activity and the activity's launching Intent to
 * EffectStickerLoader.handleLoadResult, then finishes the activity and returns Unit. Two
 * PatchProxy checks run first, one for this object and one on the activity's behalf, and either
 * can supply the return value and skip the work.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.util2.EffectStickerLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishWithResultFunction implements Function1 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoRecordPermissionActivity activity;

    FinishWithResultFunction(VideoRecordPermissionActivity videoRecordPermissionActivity) {
        this.activity = videoRecordPermissionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 181765);
        if (proxy.isSupported) {
            return proxy.result;
        }
        VideoRecordPermissionActivity videoRecordPermissionActivity = this.activity;
        // The argument is cast to List without a check, so an argument of any other type throws
        // ClassCastException here.
        List list = (List) obj;
        ChangeQuickRedirect changeQuickRedirect = VideoRecordPermissionActivity.patchRedirect;
        PatchProxyResult activityProxy = PatchProxy.proxy(new Object[]{list}, videoRecordPermissionActivity, changeQuickRedirect, false, 181802);
        if (activityProxy.isSupported) {
            return (Unit) activityProxy.result;
        }
        EffectStickerLoader.handleLoadResult(videoRecordPermissionActivity, videoRecordPermissionActivity.getIntent(), list);
        // finish is called only after handleLoadResult returns, so the load result is handled
        // before the activity is closed.
        videoRecordPermissionActivity.finish();
        return Unit.INSTANCE;
    }
}
