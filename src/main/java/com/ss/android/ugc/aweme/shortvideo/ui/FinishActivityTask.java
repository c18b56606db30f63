/*
 * Function0 that finishes the record activity when invoked and returns null. Its body matches
 * FinishActivityAction except for the patch identifiers it reports, so a patch on either object or
 * on the activity can replace it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityTask implements Function0 {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    FinishActivityTask(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 181609);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        VideoRecordNewActivity videoRecordNewActivity = this.activity;
        PatchProxyResult activityResult = PatchProxy.proxy(new Object[0], videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181634);
        if (activityResult.isSupported) {
            return (Unit) activityResult.result;
        }
        // When no patch answers, the only effect is finish, followed by a null return.
        videoRecordNewActivity.finish();
        return null;
    }
}
