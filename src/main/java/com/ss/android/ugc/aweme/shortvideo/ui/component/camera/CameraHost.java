package com.ss.android.ugc.aweme.shortvideo.ui.component.camera;

import com.ss.android.ugc.aweme.property.BeautySettings;

/**
 * The camera's stored settings as the record components reach them (the facing under
 * CameraPosition ...): whether a key holds a value, and its int value.
 */
public interface CameraHost {
    boolean hasValue(BeautySettings.PropertyKey key);

    int getIntValue(BeautySettings.PropertyKey key);

    void setIntValue(BeautySettings.PropertyKey key, int value);
}
