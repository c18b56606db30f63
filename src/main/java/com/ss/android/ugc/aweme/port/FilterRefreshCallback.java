package com.ss.android.ugc.aweme.port;

/**
 * Hears how a fetch of the filter resources ended.
 */
public interface FilterRefreshCallback {
    void onSuccess();

    void onCancel();
}
