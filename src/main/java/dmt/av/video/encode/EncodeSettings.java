/*
 * Chooses the video encoder profile from two settings and maps it to an EncodeProfile constant,
 * and also reads the SAT camera switch. Each public method first passes the call to PatchProxy
 * with its own numeric id and returns the patched result when one is supported. Otherwise
 * getEncodeProfile depends on getEncodeProfileValue, which uses isValidProfile to limit the result
 * to 1, 2 or 8.
 */
package dmt.av.video.encode;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.config.EncodeProfile;
import com.ss.android.ugc.aweme.property.RecordHardwareProfile;
import com.ss.android.ugc.aweme.property.RecordHardwareProfileSetting;
import com.ss.android.ugc.aweme.setting.EnableSATCamera;

public final class EncodeSettings {
    /**
     * Shared by all three public methods as the redirect handed to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static int getEncodeProfileValue() {
        int encodeProfileValue = 1;
        // Hotfix hook: a loaded patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 211876);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A value of 1 counts as unset, so the per-setting value wins, then the hardware value,
        // else 1 stays; for example, setting 1 and hardware 2 give 2.
        if (RecordHardwareProfileSetting.getValue() != 1) {
            encodeProfileValue = RecordHardwareProfileSetting.getValue();
        } else if (RecordHardwareProfile.getValue() != 1) {
            encodeProfileValue = RecordHardwareProfile.getValue();
        }
        // Any other value falls back to 1; for example, setting 5 gives 1 here.
        if (!isValidProfile(encodeProfileValue)) {
            return 1;
        }
        return encodeProfileValue;
    }

    // 1 = baseline, 2 = main, 8 = high
    private static boolean isValidProfile(int type) {
        switch (type) {
            case 1:
            case 2:
                return true;
            default:
                return type == 8;
        }
    }

    public static EncodeProfile getEncodeProfile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 211877);
        if (result.isSupported) {
            return (EncodeProfile) result.result;
        }
        switch (getEncodeProfileValue()) {
            case 1:
                return EncodeProfile.AS_ENCODE_PROFILE_BASELINE;
            case 2:
                return EncodeProfile.AS_ENCODE_PROFILE_MAIN;
            case 8:
                return EncodeProfile.AS_ENCODE_PROFILE_HIGH;
            // Reached only if a patch makes getEncodeProfileValue return something other than 1, 2
            // or 8.
            default:
                return EncodeProfile.AS_ENCODE_PROFILE_UNKNOWN;
        }
    }

    public static boolean isSatCameraEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 211875);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return EnableSATCamera.getValue();
    }
}
