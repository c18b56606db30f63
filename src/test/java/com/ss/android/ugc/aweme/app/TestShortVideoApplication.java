package com.ss.android.ugc.aweme.app;

import com.facebook.soloader.SoLoader;

/** The application under Robolectric: SoLoader has no native library dir there, so it runs in test mode. */
public class TestShortVideoApplication extends ShortVideoApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // Each test starts with nobody signed in (the sign-in stand-in keeps its user for the process).
        com.bytedance.sdk.account.api.AccountApi.logout();
        super.onCreate();
    }
}
