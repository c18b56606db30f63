/*
 * Function0 that finishes the record activity when invoked and returns null in place of a Unit. A
 * patch on this object, or on the activity's patchRedirect, can replace the call; the
 * activity-level patch result is cast to Unit.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    FinishActivityAction(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 181608);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        VideoRecordNewActivity videoRecordNewActivity = this.activity;
        PatchProxyResult activityResult = PatchProxy.proxy(new Object[0], videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181676);
        // A patch result that is not a Unit makes this cast throw ClassCastException.
        if (activityResult.isSupported) {
            return (Unit) activityResult.result;
        }
        // finish is the only effect; no state is saved beforehand.
        videoRecordNewActivity.finish();
        return null;
    }
}
