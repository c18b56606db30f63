/*
 * Sends the shoot_live_tab_alert_show and shoot_live_tab_alert_click events to EventLogger, each
 * with content_type and shoot_way parameters. The two show methods differ only in a fixed
 * content_type, "prop" or "normal_type", while the click method takes it from the caller. Each
 * static method skips logging when a Robust patch handles the call.
 */
package com.ss.android.ugc.aweme.shortvideo.live;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;

public final class LiveTabAlertTracker {
    public static ChangeQuickRedirect redirect;

    public static void trackAlertShow(String shootWay) {
        if (!PatchProxy.proxy(new Object[]{shootWay}, null, redirect, true, 176902).isSupported) {
            // content_type is fixed to "prop" here; shootWay comes from the caller.
            EventLogger.logEvent("shoot_live_tab_alert_show", EventMapBuilder.newBuilder().appendParam("content_type", "prop").appendParam("shoot_way", shootWay).params);
        }
    }

    public static void trackAlertClick(String contentType, String shootWay) {
        if (!PatchProxy.proxy(new Object[]{contentType, shootWay}, null, redirect, true, 176903).isSupported) {
            // Here both parameters come from the caller, unlike the show events, where
            // content_type is fixed.
            EventLogger.logEvent("shoot_live_tab_alert_click", EventMapBuilder.newBuilder().appendParam("content_type", contentType).appendParam("shoot_way", shootWay).params);
        }
    }

    public static void trackNormalAlertShow(String shootWay) {
        if (!PatchProxy.proxy(new Object[]{shootWay}, null, redirect, true, 176904).isSupported) {
            // Uses the same event name as trackAlertShow, so the two can be told apart only by
            // content_type.
            EventLogger.logEvent("shoot_live_tab_alert_show", EventMapBuilder.newBuilder().appendParam("content_type", "normal_type").appendParam("shoot_way", shootWay).params);
        }
    }
}
