/*
 * Static helpers for encode settings that turn a scale factor into an int bitrate and an index
 * into an encode profile constant.
 */
package dmt.av.video;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.vesdk.VEVideoEncodeSettings;

public final class VideoEncodeUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static int toBitrate(float scale) {
        // Multiplies the scale by 4,000,000 and truncates toward zero. For example, 1.5f gives
        // 6,000,000. Results above Integer.MAX_VALUE clamp to it under the cast rules.
        return (int) ((scale * 4.0f) * 1000.0f * 1000.0f);
    }

    public static int normalizeInt(int n) {
        return n;
    }

    public static int asInt(int n) {
        return n;
    }

    public static long asLong(long n) {
        return n;
    }

    public static VEVideoEncodeSettings.d getEncodeProfile(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{index}, null, patchRedirect, true, 211477);
        if (proxy.isSupported) return (VEVideoEncodeSettings.d) proxy.result;
        VEVideoEncodeSettings.d[] values = VEVideoEncodeSettings.d.values();
        // Looks up the constant by enum ordinal. An out-of-range index returns null instead of
        // throwing, so callers must check for null.
        if (index < 0 || index >= values.length) return null;
        return values[index];
    }
}
