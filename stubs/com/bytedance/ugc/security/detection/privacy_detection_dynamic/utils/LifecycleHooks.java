// Stand-in for the com.bytedance.ugc.security privacy detection: hooks on an activity's lifecycle
// for a privacy monitor. No monitor runs here, so they record nothing.
package com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils;

import android.app.Activity;
import android.os.Bundle;

public final class LifecycleHooks {
    private LifecycleHooks() {
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
