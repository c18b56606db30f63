// Stand-in for the com.ss.android.vesdk video engine: how a video is to be encoded (size, frame
// rate, bitrate or quality, profile, hardware or software encoder). Built with
// VEVideoEncodeSettings.Builder, or with the builder's short form `a` as the callers name it.
package com.ss.android.vesdk;

public class VEVideoEncodeSettings {
    public enum BitrateMode { ENCODE_BITRATE_ABR, ENCODE_BITRATE_CRF, ENCODE_BITRATE_QP, ENCODE_BITRATE_VBR }

    /** Encoding presets, from fastest to best. */
    public enum d { ENCODE_PRESET_ULTRAFAST, ENCODE_PRESET_SUPERFAST, ENCODE_PRESET_VERYFAST, ENCODE_PRESET_FASTER, ENCODE_PRESET_FAST, ENCODE_PRESET_MEDIUM, ENCODE_PRESET_SLOW }

    /** Encoding profiles. */
    public enum e { ENCODE_PROFILE_UNKNOWN, ENCODE_PROFILE_BASELINE, ENCODE_PROFILE_MAIN, ENCODE_PROFILE_HIGH }

    public int usage;
    public int width = 576;
    public int height = 1024;
    public int fps = 30;
    public int gop = 35;
    public int bitrate = 4_000_000;
    public int maxRate;
    public int crf = 15;
    public BitrateMode bitrateMode = BitrateMode.ENCODE_BITRATE_ABR;
    public boolean hardwareEncode = true;
    public e profile = e.ENCODE_PROFILE_HIGH;
    public d preset = d.ENCODE_PRESET_MEDIUM;
    public String encodeOptions;
    public boolean omitSecondaryEncode;
    public boolean fastImport;
    public int resizeMode;
    public float resizeX;
    public float resizeY;
    public int[] watermarkSize;

    public static class Builder {
        final VEVideoEncodeSettings s = new VEVideoEncodeSettings();

        public Builder(int usage) {
            s.usage = usage;
        }

        public Builder setFps(int fps) {
            s.fps = fps;
            return this;
        }

        public Builder setBitrate(BitrateMode mode, int value) {
            s.bitrateMode = mode;
            if (mode == BitrateMode.ENCODE_BITRATE_CRF) {
                s.crf = value;
            } else {
                s.bitrate = value;
            }
            return this;
        }

        public Builder setMaxRate(int maxRate) {
            s.maxRate = maxRate;
            return this;
        }

        public Builder setHardwareEncode(boolean hardware) {
            s.hardwareEncode = hardware;
            return this;
        }

        public Builder setEncodeOptions(String options) {
            s.encodeOptions = options;
            return this;
        }

        public Builder setEncodePreset(d preset) {
            s.preset = preset;
            return this;
        }

        public Builder setOmitSecondaryEncode(boolean omit) {
            s.omitSecondaryEncode = omit;
            return this;
        }

        public Builder setFastImport(boolean fastImport, boolean ignoreRecodeForRotation) {
            s.fastImport = fastImport;
            return this;
        }

        public Builder setResizeMode(int mode) {
            s.resizeMode = mode;
            return this;
        }

        public Builder setResizeX(float x) {
            s.resizeX = x;
            return this;
        }

        public Builder setResizeY(float y) {
            s.resizeY = y;
            return this;
        }

        public Builder setWatermarkSize(int width, int height) {
            s.watermarkSize = new int[]{width, height};
            return this;
        }

        public VEVideoEncodeSettings build() {
            return s;
        }
    }

    /** The builder under its short name: d(abr) bitrate mode, a(crf), g(fps), b(bitrate), c(gop),
     * a(hardware), a(profile), a(width, height), and a() to build. */
    public static class a extends Builder {
        public a(int usage) {
            super(usage);
        }

        public a d(boolean abr) {
            s.bitrateMode = abr ? BitrateMode.ENCODE_BITRATE_ABR : BitrateMode.ENCODE_BITRATE_CRF;
            return this;
        }

        public a a(int crf) {
            s.crf = crf;
            return this;
        }

        public a g(int fps) {
            s.fps = fps;
            return this;
        }

        public a b(int bitrate) {
            s.bitrate = bitrate;
            return this;
        }

        public a c(int gop) {
            s.gop = gop;
            return this;
        }

        public a a(boolean hardware) {
            s.hardwareEncode = hardware;
            return this;
        }

        public a a(e profile) {
            s.profile = profile;
            return this;
        }

        public a a(int width, int height) {
            s.width = width;
            s.height = height;
            return this;
        }

        public VEVideoEncodeSettings a() {
            return s;
        }
    }
}
