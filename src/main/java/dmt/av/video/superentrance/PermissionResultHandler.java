package dmt.av.video.superentrance;

import com.ss.android.ugc.aweme.port.in.PermissionService;

/**
 * The one place every record-permission result passes through before the screen that asked acts
 * on it: the callback set here (if any) hears each result first, null or empty arrays included.
 */
public final class PermissionResultHandler {
    private static PermissionService.PermissionResultCallback callback;

    private PermissionResultHandler() {
    }

    public static void setCallback(PermissionService.PermissionResultCallback resultCallback) {
        callback = resultCallback;
    }

    public static void onPermissionResult(String[] permissions, int[] grantResults) {
        PermissionService.PermissionResultCallback current = callback;
        if (current != null) {
            current.onRequestPermissionResult(permissions, grantResults);
        }
    }
}
