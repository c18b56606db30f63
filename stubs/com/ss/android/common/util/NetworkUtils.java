// Stand-in for the com.ss.android.common utilities: network state, as in com.bytedance.common.utility.
package com.ss.android.common.util;

import android.content.Context;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.bytedance.common.utility.NetworkUtils.isNetworkAvailable(context);
    }
}
