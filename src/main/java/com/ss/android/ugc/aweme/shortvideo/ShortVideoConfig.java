package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * Where the short-video screens keep their files: one folder under the app's cache, with the
 * prefixes of the workspaces named by a hash and by the time they were made.
 */
public final class ShortVideoConfig {
    public static final String cacheDir = AppServices.getApplication().getCacheDir().getPath() + "/shortvideo/";
    public static final String hashedFilePrefix = cacheDir + "cache_";
    public static final String datedFilePrefix = cacheDir + "workspace_";

    private ShortVideoConfig() {
    }
}
