package dmt.av.video.superentrance;

import com.ss.android.ugc.aweme.common.EventLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The one place every record-permission result passes through before the screen that asked acts
 * on it: each result is logged as a "permission_result" event, one a permission, with whether it
 * was granted; null or empty arrays log that no result came back.
 */
public final class PermissionResultHandler {
    private PermissionResultHandler() {
    }

    public static void onPermissionResult(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("result", "none");
            EventLogger.INSTANCE.onEvent("permission_result", params);
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Map<String, String> params = new HashMap<>();
            params.put("permission", permissions[i]);
            params.put("result", grantResults[i] == 0 ? "granted" : "denied");
            EventLogger.INSTANCE.onEvent("permission_result", params);
        }
    }
}
