/*
 * Extends RecordCallback with app-level hooks. These cover the FragmentActivity classes for the
 * main, settings and login screens, login state, a share dialog and title, and opening URLs and
 * pages. They also cover registering an activity class, saving tokens and key-value data, a
 * factory for a service connection and for a lifecycle observer, service binding, cache clearing,
 * and version and platform codes.
 */
package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.ss.android.ugc.aweme.shortvideo.record.callback.RecordCallback;

public interface ShareServiceExt extends RecordCallback {
    Class<? extends FragmentActivity> getMainActivityClass();
    Class<? extends FragmentActivity> getSettingsActivityClass();
    Class<? extends FragmentActivity> getLoginActivityClass();

    boolean isLoggedIn();

    String getShareTitle(Context context);

    void startActivityWithCode(Context context, int requestCode);

    void showShareDialog(Context context, ShareDialogCallback callback);

    void openUrl(Context context, String url);

    void showPage(FragmentActivity modeContainer, String pageUrl);

    void registerActivity(Class<? extends FragmentActivity> mainClazz);
    void setToken(String token);

    void saveKeyValue(String keyPath, String value);
    void saveTriple(String first, String second, String third);

    void setEnabled(boolean enable);

    /**
     * Takes a long code and answers with a boolean whether it counts as expired.
     */
    boolean isExpired(long code);

    ServiceConnection createServiceConnection(FragmentActivity context);
    LifecycleObserver createLifecycleObserver(Activity appContext, String appName);

    void bindService(FragmentActivity mod);

    void clearCache();

    int getVersionCode();
    int getPlatformCode();
}
