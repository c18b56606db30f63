package com.ss.android.ugc.aweme.shortvideo.cutmusic

import com.ss.android.ugc.aweme.shortvideo.AudioWaveData

/** Loads a music track's wave on the calling thread, for callers already off the main thread. */
object MusicWaveHelper {

    /**
     * The wave of the music at [path], or null when it cannot be read; with [useCache] a wave
     * already loaded for it is reused. [listener], when given, gets the result too.
     */
    @JvmStatic
    fun loadWaveData(path: String, useCache: Boolean, listener: AudioWaveManager.MusicSelectionListener?): AudioWaveData? {
        val cached = if (useCache) AudioWaveManager.instance.findWaveData(AudioWaveData(path, FloatArray(0))) else null
        val data = cached?.takeIf { it.amplitudes.isNotEmpty() } ?: AudioWaveManager.loader.load(path)
        listener?.onMusicSelected(data)
        return data
    }
}
