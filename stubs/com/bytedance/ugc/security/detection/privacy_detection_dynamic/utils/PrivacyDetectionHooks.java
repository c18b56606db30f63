// Stand-in for the com.bytedance.ugc.security privacy detection: hooks on an activity's lifecycle
// for a privacy monitor. No monitor runs here, so they record nothing.
package com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils;

import android.app.Activity;
import android.os.Bundle;

public final class PrivacyDetectionHooks {
    private PrivacyDetectionHooks() {
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void onActivitySaveState(Activity activity, Bundle outState) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityDestroy(Activity activity) {
    }
}
