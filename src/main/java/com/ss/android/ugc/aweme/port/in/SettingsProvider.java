package com.ss.android.ugc.aweme.port.in;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * The server settings the tools read, through the settings stand-in (each answers its declared
 * default unless a value was set).
 */
public final class SettingsProvider {
    /** The title of the quick-publish button; none by default. */
    public String getQuickPublishTitle() {
        return SettingsManager.getInstance().getStringValue(SettingsProvider.class, "quick_publish_title", null);
    }
}
