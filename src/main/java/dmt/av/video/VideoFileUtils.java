/*
 * Reads video metadata by resolving a path as a video and having a native call fill a ten-int
 * array, then reading slots from it. getVideoInfoArray returns the whole array, and
 * getVideoFileInfo builds a VideoFileInfo from five of its slots. The three int getters each make
 * their own native call and read a single slot. Every method first yields to a registered patch,
 * and a nonzero native status gives null from the array-based methods and 0 from the int getters.
 */
package dmt.av.video;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.android.ugc.aweme.utils.MediaPathUtils;
import com.ss.android.ugc.aweme.utils.MediaType;
import com.ss.android.vesdk.VEUtils;

public final class VideoFileUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static int[] getVideoInfoArray(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 211709);
        if (proxy.isSupported) return (int[]) proxy.result;
        // The native call writes into this ten-slot buffer and returns 0 on success.
        int[] videoFileInfo = new int[10];
        return TEVideoUtils.getVideoFileInfo(MediaPathUtils.resolvePath(path, MediaType.VIDEO), videoFileInfo) == 0 ? videoFileInfo : null;
    }

    public static VideoFileInfo getVideoFileInfo(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 211711);
        if (proxy.isSupported) return (VideoFileInfo) proxy.result;
        int[] videoInfoArray = getVideoInfoArray(path);
        // Passes slots 0, 1, 3, 7 and 6 in that order. Slot 7 is the slot getVideoDuration reads
        // and slot 6 is the slot getVideoRotation reads.
        return videoInfoArray == null ? null : new VideoFileInfo(videoInfoArray[0], videoInfoArray[1], videoInfoArray[3], videoInfoArray[7], videoInfoArray[6]);
    }

    public static int getVideoDuration(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 211714);
        if (proxy.isSupported) return (Integer) proxy.result;
        int[] videoFileInfo = new int[10];
        // A failed read returns 0, the same value as a successful read of 0.
        return TEVideoUtils.getVideoFileInfo(MediaPathUtils.resolvePath(path, MediaType.VIDEO), videoFileInfo) == 0 ? videoFileInfo[7] : 0;
    }

    public static int getVideoRotation(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 211713);
        if (proxy.isSupported) return (Integer) proxy.result;
        int[] videoFileInfo = new int[10];
        return TEVideoUtils.getVideoFileInfo(MediaPathUtils.resolvePath(path, MediaType.VIDEO), videoFileInfo) == 0 ? videoFileInfo[6] : 0;
    }

    public static int getVideoBitrate(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 211710);
        if (proxy.isSupported) return (Integer) proxy.result;
        int[] videoFileInfo = new int[10];
        // Unlike the other methods, this one fills the array through VEUtils rather than
        // TEVideoUtils, and it takes slot 2.
        return VEUtils.getVideoFileInfo(MediaPathUtils.resolvePath(path, MediaType.VIDEO), videoFileInfo) == 0 ? videoFileInfo[2] : 0;
    }
}
