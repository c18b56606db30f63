package com.ss.android.ugc.aweme.framework.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Network quality as the preload decision reads it. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** A connected Wi-Fi or Ethernet network, or a mobile one of 4G or faster. */
    @SuppressWarnings("deprecation")
    public static boolean isGoodNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return true;
        }
        int subtype = info.getSubtype();
        return type == ConnectivityManager.TYPE_MOBILE
                && (subtype == TelephonyManager.NETWORK_TYPE_LTE || subtype == TelephonyManager.NETWORK_TYPE_NR);
    }
}
