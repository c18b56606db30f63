/*
 * Answers on each call, with nothing cached, whether the active network declares internet
 * capability, reached through one shared instance.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ss.android.ugc.aweme.port.in.AppContextHolder;

/**
 * Whether the device has a network connection now, asked of the system each time.
 */
public final class NetworkStateManager {
    private static final NetworkStateManager INSTANCE = new NetworkStateManager();

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Null capabilities, as with no active network, also count as offline.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
