package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.tools.AVApi;

/**
 * The tools' API location. The network sends every API to the host of its base URL setting and
 * keeps the prefix's path, so the prefix names no real server.
 */
public final class AVApiImpl implements AVApi {
    private static final AVApiImpl INSTANCE = new AVApiImpl();

    /** The shared instance (the plug-in lookup's name for it). */
    public static AVApi createAVApibyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public String getAPI_URL_PREFIX_SI() {
        return "https://api.example/";
    }
}
