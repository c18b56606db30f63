package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import java.io.File
import java.nio.ByteOrder

/**
 * Loads the wave of a music file in the background and keeps the loaded waves by music path, so
 * the cut music panel can draw the wave of the music a draft or the editor hands it.
 */
class AudioWaveManager private constructor() {

    /** Receives the loaded [AudioWaveData], or null when the music could not be read. */
    interface ResultCallback {
        fun onResult(o: Any?)
    }

    interface MusicSelectionListener {
        fun onMusicSelected(waveData: AudioWaveData?)
    }

    private val waves = HashMap<String, AudioWaveData>()

    /** The wave loaded for the music of [data], or [data] itself when none was loaded. */
    @Synchronized
    fun findWaveData(data: AudioWaveData?): AudioWaveData? {
        val path = data?.musicPath ?: return data
        return waves[path] ?: data
    }

    /** A copy of [data] that the caller may keep; it becomes the wave known for its music. */
    @Synchronized
    fun createWaveData(data: AudioWaveData?): AudioWaveData? {
        if (data == null) {
            return null
        }
        val copy = AudioWaveData(data.musicPath, data.amplitudes.copyOf())
        copy.musicPath?.let { waves[it] = copy }
        return copy
    }

    /**
     * Loads the wave of [path] with [barsPerSecond] bars a second off the main thread; [listener]
     * gets it (or null) on the main thread.
     */
    fun loadAudioWave(path: String?, barsPerSecond: Int, listener: MusicSelectionListener?) {
        val callable = WaveDataLoadCallable(path)
        Task.callInBackground {
            synchronized(loader) {
                loader.barsPerSecond = barsPerSecond
                callable.call()
            }
        }
            .continueWith(WaveDataResultHandler(WaveDataNullCallback(listener)), Task.UI_THREAD_EXECUTOR)
    }

    /** Decodes a music file's audio track and keeps the loudest sample of each bar. */
    class WaveDataLoader {
        @Volatile
        var barsPerSecond: Int = 7

        fun load(path: String): AudioWaveData? {
            if (!File(path).isFile) {
                return null
            }
            val amplitudes = try {
                decodePeaks(path, barsPerSecond)
            } catch (e: Exception) {
                null
            }
            if (!isValid(amplitudes)) {
                return null
            }
            val data = AudioWaveData(path, amplitudes!!)
            instance.createWaveData(data)
            return data
        }

        private fun decodePeaks(path: String, barsPerSecond: Int): FloatArray? {
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(path)
                val track = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                } ?: return null
                val format = extractor.getTrackFormat(track)
                extractor.selectTrack(track)
                val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                val samplesPerBar = maxOf(1, sampleRate * channels / maxOf(1, barsPerSecond))
                val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
                val peaks = ArrayList<Float>()
                var peak = 0
                var count = 0
                try {
                    codec.configure(format, null, null, 0)
                    codec.start()
                    val info = MediaCodec.BufferInfo()
                    var inputDone = false
                    while (true) {
                        if (!inputDone) {
                            val inIndex = codec.dequeueInputBuffer(10_000)
                            if (inIndex >= 0) {
                                val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                                if (size < 0) {
                                    codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                    inputDone = true
                                } else {
                                    codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                                    extractor.advance()
                                }
                            }
                        }
                        val outIndex = codec.dequeueOutputBuffer(info, 10_000)
                        if (outIndex >= 0) {
                            val pcm = codec.getOutputBuffer(outIndex)!!.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                            while (pcm.hasRemaining()) {
                                peak = maxOf(peak, Math.abs(pcm.get().toInt()))
                                if (++count == samplesPerBar) {
                                    peaks.add(peak / 32768f)
                                    peak = 0
                                    count = 0
                                }
                            }
                            codec.releaseOutputBuffer(outIndex, false)
                            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                break
                            }
                        }
                    }
                } finally {
                    codec.release()
                }
                if (count > 0) {
                    peaks.add(peak / 32768f)
                }
                return peaks.toFloatArray()
            } finally {
                extractor.release()
            }
        }

        companion object {
            /** A wave is drawable when it has at least one bar and every bar is a number. */
            @JvmStatic
            fun isValid(amplitudes: FloatArray?): Boolean =
                amplitudes != null && amplitudes.isNotEmpty() && amplitudes.none { it.isNaN() }
        }
    }

    companion object {
        @JvmStatic
        val instance: AudioWaveManager by lazy { AudioWaveManager() }

        @JvmStatic
        val loader = WaveDataLoader()
    }
}
