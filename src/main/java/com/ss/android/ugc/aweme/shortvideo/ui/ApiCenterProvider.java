/*
 * Kotlin Function0 that supplies the ApiCenter for the record activity each time it is invoked.
 * Two patch checks run in order, first on this provider and then on the activity's patchRedirect.
 * The first check that reports support returns its result; otherwise ApiCenter.of builds the value
 * from the activity.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.bytedance.als.ApiCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ApiCenterProvider implements Function0 {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    ApiCenterProvider(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 181602);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        VideoRecordNewActivity videoRecordNewActivity = this.activity;
        PatchProxyResult activityResult = PatchProxy.proxy(new Object[0], videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181656);
        if (activityResult.isSupported) {
            // The patch result is cast, so a patch that returns something other than an ApiCenter
            // throws ClassCastException here.
            return (ApiCenter) activityResult.result;
        }
        return ApiCenter.of(videoRecordNewActivity);
    }
}
