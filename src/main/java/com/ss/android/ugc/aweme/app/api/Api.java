package com.ss.android.ugc.aweme.app.api;

import com.ss.android.ugc.aweme.port.in.NetworkService;

/**
 * The app's server API root. There is no server here: the network service sends it to the host
 * of its setting.
 */
public final class Api {
    public static final String BASE_URL = NetworkService.DEFAULT_API_HOST;

    private Api() {
    }
}
