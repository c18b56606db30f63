/*
 * Reads recording and encoding choices from property values and the app settings service: hardware
 * encoding, watermark, bitrate, quality and output size. Several getters share one pattern. A base
 * value comes from a property, an index property picks an entry from a JSON list stored in
 * settings, and that entry wins when it is present and usable. parseJson turns bad JSON into null
 * and parseSize turns a bad "WxH" string into null, so every failure falls back to the base value.
 * Two volatile flags are set from outside: one can switch hardware encoding off, and the other is
 * only stored and read back.
 */
package com.ss.android.ugc.aweme.property;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.common.utility.Lists;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;

import java.lang.reflect.Type;
import java.util.List;

public final class RecordConfig {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Written by setOverrideEnabled and read in shouldUseHardCode. It is volatile so a change made
     * on one thread is seen on others without locking.
     */
    private static volatile boolean overrideEnabled = false;
    /**
     * Only stored by setForceEnabled and returned by isForceEnabled; no decision in this class
     * reads it.
     */
    private static volatile boolean forceEnabled = false;

    /**
     * Worked example with def 23: target 30 returns 30, while target 0 or 52 returns 23.
     */
    public static int validOrDefault(int target, int v1, int v2, int def) {
        // only values in (0, 51] are accepted
        if (target > 51 || target <= 0) {
            return def;
        } else {
            return target;
        }
    }

    private static <T> T parseJson(String json, Type type) {
        // Most methods here begin the same way: if PatchProxy reports the call as supported, its
        // result is returned instead of running the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, type}, null, quickRedirect, true, 161307);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Any exception during parsing becomes null, so callers see a bad or missing list the same
        // way as an absent one.
        try {
            return AppServices.getInstance().getGson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setOverrideEnabled(boolean overrideEnabled) {
        RecordConfig.overrideEnabled = overrideEnabled;
    }

    /**
     * 是否使用硬编码
     *
     * @return true：硬编；false：软编
     */
    public static boolean shouldUseHardCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161316);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Below API 18 the result is false whatever the properties say. From API 18 up, the
        // HardCode value turns hardware encoding on and an enabled override turns it back off.
        if (isSdkSupported()) {
            boolean hardCodeEnabled = HardCode.getValue();
            return hardCodeEnabled && !isOverrideEnabled();
        }
        return false;
    }

    public static int[] getVideoSizeByIndex(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, null, quickRedirect, true, 161315);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // The setting is read as a JSON array of size strings such as ["1280x720","960x540"]. With
        // that list, index 1 gives {960, 540}, while index 2, an empty list or unparsable JSON
        // gives null.
        String scJson = AppServices.getInstance().getSettings().getStringProperty(BeautySettings.PropertyKey.VideoSizeCategory);
        List<String> vcs = RecordConfig.parseJson(scJson, new TypeToken<List<String>>() {
        }.getType());
        if (Lists.notEmpty(vcs) && index < vcs.size()) {
            return parseSize(vcs.get(index));
        }
        return null;
    }

    /**
     * 宽高由指定字符分割，如1920x1080 对应 width=1920 height=1080
     *
     * @param s 视频参数
     * @return int[]{width, height}
     */
    public static int[] parseSize(String s) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{s}, null, quickRedirect, true, 161314);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Starts as an empty array, so when parseInts throws, the length check still runs on a
        // real array and returns null.
        int[] ints = new int[]{};
        try {
            // Worked example: "1280x720" gives {1280, 720}. "1280x" splits into one part, because
            // split drops trailing empty strings, and fails the length check. The split is
            // case-sensitive, so "1280X720" is also one part and returns null.
            ints = parseInts(s.split("x"));
        } catch (Exception e) {
            // malformed size, rejected by the length check below
        }
        if (ints.length != 2) {
            return null;
        }
        return ints;
    }

    private static int[] parseInts(String[] parts) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parts}, null, quickRedirect, true, 161304);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // A part that is not a decimal int throws from Integer.parseInt and the exception
        // propagates to parseSize. This includes the empty first part produced by "x720".
        int[] ints = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ints[i] = Integer.parseInt(parts[i]);
        }
        return ints;
    }

    public static void setForceEnabled(boolean needForce) {
        forceEnabled = needForce;
    }

    /**
     * 是否使用合成的硬编码
     */
    public static boolean shouldUseSyntheticHardCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161311);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Same API 18 gate as shouldUseHardCode, but the override flag is not consulted here.
        if (isSdkSupported()) {
            boolean hardCodeEnabled = SyntheticHardCode.getValue();
            return hardCodeEnabled;
        }
        return false;
    }

    public static boolean isForceEnabled() {
        return forceEnabled;
    }

    private static boolean isOverrideEnabled() {
        return overrideEnabled;
    }

    /**
     * JELLY_BEAN_MR2 is API level 18.
     */
    private static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean shouldUseWatermark() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161308);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Short-circuits, so below API 18 the settings are not read at all.
        return isSdkSupported()
                && AppServices.getInstance().getSettings().getBooleanProperty(BeautySettings.PropertyKey.WatermarkHardcode);
    }

    public static float getRecordBitrate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161310);
        if (proxy.isSupported) {
            return (float) proxy.result;
        }
        // The base bitrate comes from VideoBitrateSetting, and a non-zero entry from the
        // RecordBitrateCategory list replaces it. Example: list [4.0, 6.0] with index 1 returns
        // 6.0. Index 2, a missing list or an entry of 0 keeps the base value.
        float bitrate = (float) VideoBitrateSetting.getValue();
        int bitrateIndex = RecordBitrateCategoryIndex.getValue();
        String scJson = AppServices.getInstance().getSettings().getStringProperty(BeautySettings.PropertyKey.RecordBitrateCategory);
        List<Float> vcs = RecordConfig.parseJson(scJson, new TypeToken<List<Float>>() {
        }.getType());
        float categoryBitrate = 0;
        if (Lists.notEmpty(vcs) && bitrateIndex < vcs.size()) {
            categoryBitrate = vcs.get(bitrateIndex);
        }
        // Zero counts as "no category value", so a slot holding 0 leaves the base bitrate in
        // place.
        if (categoryBitrate != 0) {
            bitrate = categoryBitrate;
        }
        return bitrate;
    }

    public static int getRecordQuality() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161309);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Same selection as getRecordBitrate: the RecordVideoQuality value is replaced by a
        // non-zero entry picked by RecordQualityCategoryIndex.
        int qp = RecordVideoQuality.getValue();
        int qpIndex = RecordQualityCategoryIndex.getValue();
        String qsJson = AppServices.getInstance().getSettings().getStringProperty(BeautySettings.PropertyKey.RecordQualityCategory);
        List<Integer> qs = RecordConfig.parseJson(qsJson, new TypeToken<List<Integer>>() {
        }.getType());
        int categoryQp = 0;
        if (Lists.notEmpty(qs) && qpIndex < qs.size()) {
            categoryQp = qs.get(qpIndex);
        }
        if (categoryQp != 0) {
            qp = categoryQp;
        }
        return qp;
    }

    public static String getVideoSizeText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161313);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Formats the size as width*height, so {1280, 720} becomes "1280*720". When no size is
        // available the result is "" rather than null.
        int[] size = getVideoSize();
        if (size != null && size.length >= 2) {
            return new StringBuilder()
                    .append(size[0])
                    .append("*")
                    .append(size[1])
                    .toString();
        }
        return "";
    }

    public static String getImportVideoSizeText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161312);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Same formatting as getVideoSizeText, applied to the import size.
        int[] size = getImportVideoSize();
        if (size != null && size.length >= 2) {
            return new StringBuilder()
                    .append(size[0])
                    .append("*")
                    .append(size[1])
                    .toString();
        }
        return "";
    }

    public static int[] getVideoSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161305);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // Parsed first to serve as the fallback. It is itself null when VideoSize is empty or
        // malformed, so this method can return null.
        final int[] videoSize = parseSize(VideoSize.getValue());

        int[] result = null;
        int videoSizeIndex = VideoSizeIndex.getValue();
        String videoSizeJson = AppServices.getInstance().getSettings().getStringProperty(BeautySettings.PropertyKey.VideoSizeCategory);
        List<String> videoSizes = RecordConfig.parseJson(videoSizeJson, new TypeToken<List<String>>() {
        }.getType());

        // An entry that fails parseSize leaves result null, so a bad category entry falls back to
        // the VideoSize value instead of failing.
        if (Lists.notEmpty(videoSizes) && videoSizeIndex < videoSizes.size()) {
            result = RecordConfig.parseSize(videoSizes.get(videoSizeIndex));
        }

        if (result != null) {
            return result;
        }
        return videoSize;
    }


    public static int[] getImportVideoSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161303);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // Shares the VideoSize fallback with getVideoSize but takes its index and list from
        // separate import keys.
        final int[] videoSize = parseSize(VideoSize.getValue());

        int[] result = null;
        int videoSizeIndex = ImportVideoSizeIndex.getValue();
        String videoSizeJson = AppServices.getInstance().getSettings().getStringProperty(BeautySettings.PropertyKey.ImportVideoSizeCategory);
        List<String> videoSizes = RecordConfig.parseJson(videoSizeJson, new TypeToken<List<String>>() {
        }.getType());

        if (Lists.notEmpty(videoSizes) && videoSizeIndex < videoSizes.size()) {
            result = RecordConfig.parseSize(videoSizes.get(videoSizeIndex));
        }

        if (result != null) {
            return result;
        }
        return videoSize;
    }


    public static boolean shouldSaveUploadVideo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 161306);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The watermark condition is checked first, so EnableSaveUploadVideo is read only on API
        // 18 and up with WatermarkHardcode set.
        return shouldUseWatermark()
                && EnableSaveUploadVideo.getValue();
    }
}
