/*
 * Declares point-of-interest access. It checks availability per Context, shows a picker that
 * reports the chosen PoiStruct and its id, shows a detail screen, and requests a token through a
 * callback. It also takes extra parameters, exposes the current name and token, and clears the
 * current point.
 */
package com.ss.android.ugc.aweme.port.in;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.sticker.data.PoiStruct;

import java.util.Map;

public interface PoiService {
    interface PoiSelectCallback2 {
        void onPoiSelected(PoiStruct newPoiObj, String newPoiId);
    }

    interface PoiTokenCallback {
        void onToken(String token);
    }

    boolean isPoiAvailable(Context context);

    void showPoiPicker(PoiSelectCallback2 callback, FragmentActivity activity, boolean needShareLocation);

    void showPoiDetail(PoiDetailCallback callback, FragmentActivity activity, boolean needShareLocation);

    void requestPoi(String exploreQuery, PoiService.PoiTokenCallback cb);

    void setPoiParams(Map<String, String> extras);

    String getPoiName();

    String getPoiToken(String tag);

    void clearPoi();
}
