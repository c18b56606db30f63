package com.ss.android.ugc.aweme.shortvideo;

import java.io.Serializable;

/**
 * The wave of a music track, as the music cut panel and the editor's music wave pass it along:
 * the music's path and one peak (0..1) per bar, in time order (filled in by shortvideo-cut, whose
 * AudioWaveManager loads it).
 */
public class AudioWaveData implements Serializable {
    private final String musicPath;
    public float[] amplitudes;

    public AudioWaveData(String musicPath, float[] amplitudes) {
        this.musicPath = musicPath;
        this.amplitudes = amplitudes;
    }

    public String getMusicPath() {
        return musicPath;
    }
}
