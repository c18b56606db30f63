package com.ss.android.ugc.aweme.port.in;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.property.BeautySettings;
import com.ss.android.ugc.aweme.shortvideo.ui.component.camera.CameraHost;

/**
 * The tools' stored properties (camera position, duration mode, size and bitrate categories ...),
 * each under the name of its key (an enum constant such as BeautySettings.PropertyKey.X), in the
 * application's preferences. A property never set reads as false, 0 or "".
 */
public final class PropertyStore implements CameraHost {
    static final String PREFS_NAME = "av_property_store";

    private SharedPreferences prefs() {
        return AppServices.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasValue(Enum<?> key) {
        return prefs().contains(key.name());
    }

    @Override
    public boolean hasValue(BeautySettings.PropertyKey key) {
        return hasValue((Enum<?>) key);
    }

    @Override
    public int getIntValue(BeautySettings.PropertyKey key) {
        return getInt(key);
    }

    @Override
    public void setIntValue(BeautySettings.PropertyKey key, int value) {
        setInt(key, value);
    }

    public boolean getBoolean(Enum<?> key) {
        return prefs().getBoolean(key.name(), false);
    }

    public void setBoolean(Enum<?> key, boolean value) {
        prefs().edit().putBoolean(key.name(), value).apply();
    }

    public int getInt(Enum<?> key) {
        return prefs().getInt(key.name(), 0);
    }

    public void setInt(Enum<?> key, int value) {
        prefs().edit().putInt(key.name(), value).apply();
    }

    /** A value stored under a plain name rather than a key. */
    public int getInt(String name, int defaultValue) {
        return prefs().getInt(name, defaultValue);
    }

    public void putInt(String name, int value) {
        prefs().edit().putInt(name, value).apply();
    }

    public long getLong(Enum<?> key) {
        return prefs().getLong(key.name(), 0L);
    }

    public void setLong(Enum<?> key, long value) {
        prefs().edit().putLong(key.name(), value).apply();
    }

    public float getFloat(Enum<?> key) {
        return prefs().getFloat(key.name(), 0f);
    }

    public void setFloat(Enum<?> key, float value) {
        prefs().edit().putFloat(key.name(), value).apply();
    }

    public String getString(Enum<?> key) {
        return prefs().getString(key.name(), "");
    }

    public void setString(Enum<?> key, String value) {
        prefs().edit().putString(key.name(), value).apply();
    }

    public boolean getBooleanProperty(Enum<?> key) {
        return getBoolean(key);
    }

    public int getIntProperty(Enum<?> key) {
        return getInt(key);
    }

    public String getStringProperty(Enum<?> key) {
        return getString(key);
    }

    /** The quick-publish bubble's text from the server settings; null where they give none. */
    public String getQuickPublishBubbleText() {
        return SettingsManager.getInstance().getStringValue(PropertyStore.class, "quick_publish_bubble_text", null);
    }

    /** The most stickers an edit may hold, from the server settings; 0 where they give none. */
    public androidx.lifecycle.LiveData<Integer> getMaxStickerCount() {
        return new androidx.lifecycle.MutableLiveData<>(SettingsManager.getInstance().getIntValue(PropertyStore.class, "max_sticker_count", 0));
    }
}
