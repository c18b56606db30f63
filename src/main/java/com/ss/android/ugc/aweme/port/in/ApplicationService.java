package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity;

/**
 * Facts about the installed application: the channel it was distributed through (this build is
 * not distributed through a store channel, so its channel is "local"), its version code, the
 * platform (Android API level) it runs on and the activity it starts on.
 */
public final class ApplicationService {
    static final String LOCAL_CHANNEL = "local";

    public String getChannel() {
        return LOCAL_CHANNEL;
    }

    public int getVersionCode() {
        try {
            return (int) AppServices.getApplication().getPackageManager()
                    .getPackageInfo(AppServices.getApplication().getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public int getPlatformCode() {
        return Build.VERSION.SDK_INT;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return VideoRecordNewActivity.class;
    }
}
