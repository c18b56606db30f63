/*
 * Scene lookup by class name for the record activity. Method a returns the activity's planCScene
 * when the requested name equals PlanC's class name, and null for any other name. The class loader
 * and bundle are passed only to the patch checks and are otherwise unused.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.Scene;
import com.bytedance.scene.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.PlanC;

public final class RecordSceneProvider implements j {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    RecordSceneProvider(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    public final Scene a(ClassLoader classLoader, String str, Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{classLoader, str, bundle}, this, redirect, false, 181604);
        if (proxyResult.isSupported) {
            return (Scene) proxyResult.result;
        }
        VideoRecordNewActivity videoRecordNewActivity = this.activity;
        PatchProxyResult activityResult = PatchProxy.proxy(new Object[]{classLoader, str, bundle}, videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181642);
        if (activityResult.isSupported) {
            return (Scene) activityResult.result;
        } else if (TextUtils.equals(PlanC.class.getName(), str)) {
            // The existing planCScene field is returned as it is; no new scene is created here.
            return videoRecordNewActivity.planCScene;
        } else {
            return null;
        }
    }
}
