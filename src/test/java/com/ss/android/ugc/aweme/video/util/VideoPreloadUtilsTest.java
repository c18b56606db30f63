/*
 * Checks shouldPreloadVideo against the active network reported by Robolectric's
 * ConnectivityManager shadow and two preference values held by SharePrefCache. connect replaces
 * the active NetworkInfo with a connected one of the given type and subtype, so each test picks
 * the mobile generation it needs.
 */
package com.ss.android.ugc.aweme.video.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ss.android.ugc.aweme.app.SharePrefCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VideoPreloadUtilsTest {

    private static void connect(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void weakNetworkPreloadsOnlyWithTheSwitchAtOne() {
        SharePrefCache.inst().getVideoPreload().setValue(true);
        // On UMTS mobile, preload being on is not enough: the answer stays false until the
        // weak-network switch is set to 1.
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        assertFalse(VideoPreloadUtils.shouldPreloadVideo());
        SharePrefCache.inst().getWeakNetPreLoadSwitch().setValue(1);
        assertTrue(VideoPreloadUtils.shouldPreloadVideo());
    }

    @Test
    public void goodNetworkPreloadsOnlyWithPreloadOn() {
        // On LTE the preload value alone decides: true is expected before preload is set to false,
        // and false after.
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertTrue(VideoPreloadUtils.shouldPreloadVideo());
        SharePrefCache.inst().getVideoPreload().setValue(false);
        assertFalse(VideoPreloadUtils.shouldPreloadVideo());
    }
}
