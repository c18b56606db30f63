/*
 * Runnable that starts an activity with the captured intent. Then, depending on the share context
 * carried by a second intent, it finishes the launching activity. The three fields are captured at
 * construction and read on each run.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.ShareContext;

public final class LaunchAndFinishRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final Activity activity;
    private final Intent intent;
    private final Intent shareIntent;

    LaunchAndFinishRunnable(Activity activity, Intent intent, Intent shareIntent) {
        this.activity = activity;
        this.intent = intent;
        this.shareIntent = shareIntent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 182494).isSupported) {
            return;
        }
        Activity activity = this.activity;
        Intent intent = this.intent;
        Intent shareIntent = this.shareIntent;
        // A second PatchProxy check, keyed on EffectStickerLoader.patchRedirect rather than this
        // class's redirect, can take over the whole launch body.
        if (PatchProxy.proxy(new Object[]{activity, intent, shareIntent}, null, EffectStickerLoader.patchRedirect, true, 182527).isSupported) {
            return;
        }
        ActivityLauncher.launchActivity(activity, intent);
        ShareContext cxt = (ShareContext) shareIntent.getSerializableExtra("extra_share_context");
        // The activity finishes only when the share intent holds a ShareContext under
        // extra_share_context whose enterIntoType is 1. A missing extra leaves the activity open.
        if (cxt != null && cxt.enterIntoType == 1) {
            activity.finish();
        }
    }
}
