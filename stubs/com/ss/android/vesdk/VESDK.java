// Stand-in for the com.ss.android.vesdk video engine: the engine's set-up. This stand-in needs
// no native library and no licence file.
package com.ss.android.vesdk;

import android.content.Context;

public final class VESDK {
    public static final String EFFECT_SDK_VERSION = "0.0.0";
    private static Context context;

    private VESDK() {
    }

    public static void init(Context appContext, String workspace) {
        context = appContext.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static String getEffectSDKVer() {
        return EFFECT_SDK_VERSION;
    }
}
