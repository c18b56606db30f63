package com.ss.android.ugc.aweme.port.in;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The publish page's stored switches, each a value that is read and written under its own key.
 */
public final class PublishSettings {
    static final String PREFS_NAME = "publish_settings";

    /** Whether the private switch of the publish page is on. */
    public StoredBoolean privateSwitchState() {
        return new StoredBoolean("private_switch_state");
    }

    /** Whether the tip about the private switch was shown once. */
    public StoredBoolean privateTipShown() {
        return new StoredBoolean("private_tip_shown");
    }

    /** One stored switch, off until set. */
    public static final class StoredBoolean {
        private final String key;

        StoredBoolean(String key) {
            this.key = key;
        }

        private static SharedPreferences prefs() {
            return AppServices.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        public Boolean get() {
            return prefs().getBoolean(key, false);
        }

        public void set(Boolean value) {
            prefs().edit().putBoolean(key, value).apply();
        }
    }
}
