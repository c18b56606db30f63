package com.ss.android.ugc.aweme.shortvideo.upload;

import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.UploadVideoConfig;

/**
 * Answers the uploader's net-state check: 1 while a network is available, 0 when not.
 */
public final class NetStateChecker {
    private NetStateChecker() {
    }

    public static int checkNetState(UploadVideoConfig config, String scene) {
        return NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext()) ? 1 : 0;
    }
}
