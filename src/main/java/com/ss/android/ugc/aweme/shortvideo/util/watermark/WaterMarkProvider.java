/*
 * Contract for supplying a watermark position config, applying or resetting it, and listing
 * watermark paths for a given user and enabled flag.
 */
package com.ss.android.ugc.aweme.shortvideo.util.watermark;

import com.ss.android.ugc.aweme.account.model.IAccountUser;

public interface WaterMarkProvider {
    WaterMarkPositionConfig getConfig();

    void applyConfig(boolean enabled, IAccountUser iAccountUser);

    void reset();

    String[] getWaterMarkPaths(boolean enabled, IAccountUser iAccountUser);
}
