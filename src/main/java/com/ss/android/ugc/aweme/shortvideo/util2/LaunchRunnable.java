/*
 * Runnable that starts an activity from the captured activity with the captured intent through
 * ActivityLauncher. It does nothing afterwards, such as finishing the caller.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LaunchRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    private final Activity activity;
    private final Intent intent;

    LaunchRunnable(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 182493).isSupported) {
            return;
        }
        Activity activity = this.activity;
        Intent intent = this.intent;
        // A second PatchProxy check, keyed on EffectStickerLoader.patchRedirect rather than this
        // class's redirect, can skip the launch.
        if (PatchProxy.proxy(new Object[]{activity, intent}, null, EffectStickerLoader.patchRedirect, true, 182522).isSupported) {
            return;
        }
        ActivityLauncher.launchActivity(activity, intent);
    }
}
