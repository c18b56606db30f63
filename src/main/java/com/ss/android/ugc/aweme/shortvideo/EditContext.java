package com.ss.android.ugc.aweme.shortvideo;

/**
 * What the editing of one video keeps while it runs: its music, the music's wave once loaded (reused
 * while the music path stays the same) and the business data strings that travel with it.
 */
public class EditContext {
    public AudioWaveData audioWaveData;
    public final BusinessData businessData = new BusinessData();
    public String musicPath;
    /** The camera config the story record screen hands its camera component; null when it gives none. */
    public Object cameraConfig;

    public String getMusicPath() {
        return musicPath;
    }

    /** The recording's mode, duet and sound, its workspace and the segment a re-take replaces. */
    public int recordMode;
    public boolean duet;
    public boolean legacyDuet;
    public boolean muted;
    public AVMusic music;
    public com.ss.android.ugc.aweme.shortvideo.cache.MediaFile workspace;
    public SegmentReplaceInfo segmentReplaceInfo;

    public int getRecordMode() { return recordMode; }
    public boolean isDuet() { return duet; }
    public boolean isLegacyDuet() { return legacyDuet; }
    public boolean isMuted() { return muted; }
    public AVMusic getMusic() { return music; }
    public com.ss.android.ugc.aweme.shortvideo.cache.MediaFile getWorkspace() { return workspace; }
    public SegmentReplaceInfo getSegmentReplaceInfo() { return segmentReplaceInfo; }

    /** The seven business data strings, keyed elsewhere by StructKey. */
    public static class BusinessData {
        public String mainBusinessData;
        public String socialData;
        public String poiData;
        public String commerceData;
        public String ugData;
        public String techData;
        public String globalData;
    }
}
