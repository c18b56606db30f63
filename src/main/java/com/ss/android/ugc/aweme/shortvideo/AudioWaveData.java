package com.ss.android.ugc.aweme.shortvideo;

/**
 * The wave of a music track, as the music cut panel and the editor's music wave pass it along.
 * Its callers only hand it on (load, find, select, update), so it carries nothing of its own yet.
 */
public class AudioWaveData {
}
