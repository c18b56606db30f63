/*
 * Starts an activity from the given activity. The target intent first goes through
 * SplashIntentHelper.handleIntent, so any changes that helper makes to it take effect in the
 * launch.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper;

public final class ActivityLauncher {
    public static ChangeQuickRedirect redirect;

    static void launchActivity(Activity from, Intent to) {
        if (PatchProxy.proxy(new Object[]{from, to}, null, redirect, true, 182516).isSupported) {
            return;
        }
        SplashIntentHelper.handleIntent(to);
        from.startActivity(to);
    }
}
