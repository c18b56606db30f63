package com.ss.android.ugc.aweme.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * Values the app keeps between runs, each an item of the "aweme_share_pref" preferences.
 */
public final class SharePrefCache {
    private static final SharePrefCache INSTANCE = new SharePrefCache();
    private final SharePrefCacheItem<Boolean> followGuideShown = new SharePrefCacheItem<>("follow_guide_shown", Boolean.FALSE);
    private final SharePrefCacheItem<String> uploadContactsPolicyPic = new SharePrefCacheItem<>("upload_contacts_policy_pic", "");
    private final SharePrefCacheItem<String> uploadContactsPolicyCaption = new SharePrefCacheItem<>("upload_contacts_policy_caption", "");
    private final SharePrefCacheItem<String> uploadContactsPolicyText = new SharePrefCacheItem<>("upload_contacts_policy_text", "");
    private final SharePrefCacheItem<Boolean> videoPreload = new SharePrefCacheItem<>("video_preload", Boolean.TRUE);
    private final SharePrefCacheItem<Integer> weakNetPreLoadSwitch = new SharePrefCacheItem<>("weak_net_pre_load_switch", 0);

    public static SharePrefCache inst() {
        return INSTANCE;
    }

    /** Whether the follow guide over the feed has been shown. */
    public SharePrefCacheItem<Boolean> getFollowGuideShown() {
        return this.followGuideShown;
    }

    /** The picture, caption and text of the upload-contacts policy dialog as the server last gave them ("" for none). */
    public SharePrefCacheItem<String> getUploadContactsPolicyPic() {
        return this.uploadContactsPolicyPic;
    }

    public SharePrefCacheItem<String> getUploadContactsPolicyCaption() {
        return this.uploadContactsPolicyCaption;
    }

    public SharePrefCacheItem<String> getUploadContactsPolicyText() {
        return this.uploadContactsPolicyText;
    }

    /** Whether videos are preloaded. */
    public SharePrefCacheItem<Boolean> getVideoPreload() {
        return this.videoPreload;
    }

    /** 1 lets videos preload on a weak network too. */
    public SharePrefCacheItem<Integer> getWeakNetPreLoadSwitch() {
        return this.weakNetPreLoadSwitch;
    }

    /** One kept value, read and written through the preferences (its default without a context). */
    public static final class SharePrefCacheItem<T> {
        private final String key;
        private final T defaultValue;

        SharePrefCacheItem(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        private static SharedPreferences prefs() {
            Context context = AppContextHolder.getAppContext();
            return context == null ? null : context.getSharedPreferences("aweme_share_pref", Context.MODE_PRIVATE);
        }

        @SuppressWarnings("unchecked")
        public T getValue() {
            SharedPreferences prefs = prefs();
            if (prefs == null || !prefs.contains(this.key)) {
                return this.defaultValue;
            }
            return (T) prefs.getAll().get(this.key);
        }

        /** The value, as the text items are read. */
        public T getContent() {
            return getValue();
        }

        public void setValue(T value) {
            SharedPreferences prefs = prefs();
            if (prefs == null) {
                return;
            }
            if (value instanceof Boolean) {
                prefs.edit().putBoolean(this.key, (Boolean) value).apply();
            } else if (value instanceof Integer) {
                prefs.edit().putInt(this.key, (Integer) value).apply();
            } else {
                prefs.edit().putString(this.key, String.valueOf(value)).apply();
            }
        }
    }
}
