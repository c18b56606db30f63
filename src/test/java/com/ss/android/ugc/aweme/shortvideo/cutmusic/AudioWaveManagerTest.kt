/*
 * Covers AudioWaveManager's shared instance and WaveBarRenderer. Loading a music file that does
 * not exist must call the listener once with null, which the test waits for by polling the main
 * looper. Waves kept through createWaveData are looked up by music path, so any wave with the same
 * path finds the kept one, while an unknown path returns the wave that was passed in. The renderer
 * copies the bars it accepts and ignores empty, NaN-holding or null input.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.os.Looper
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The cut music panel's wave: loading, the waves kept by music path, and which waves draw. */
@RunWith(RobolectricTestRunner::class)
class AudioWaveManagerTest {

    @Test
    fun musicThatCannotBeReadReachesTheListenerAsNoWave() {
        val results = ArrayList<AudioWaveData?>()
        // A path in the temp directory that is expected not to exist, so reading it fails.
        val missing = File(System.getProperty("java.io.tmpdir"), "no-such-music.m4a").path
        AudioWaveManager.instance.loadAudioWave(missing, 7, object : AudioWaveManager.MusicSelectionListener {
            override fun onMusicSelected(waveData: AudioWaveData?) {
                results.add(waveData)
            }
        })
        // Loading finishes later, so the main looper is idled in 10 ms steps for at most five
        // seconds before the results are counted.
        val deadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, results.size)
        assertNull(results[0])
    }

    @Test
    fun theKeptWaveOfAMusicIsFoundFromAnyWaveOfThatMusic() {
        val manager = AudioWaveManager.instance
        // createWaveData keeps the wave under its path and returns it; a null input gives null.
        val kept = manager.createWaveData(AudioWaveData("/music/a.mp3", floatArrayOf(0.5f, 1f)))!!
        val other = AudioWaveData("/music/a.mp3", floatArrayOf())
        assertSame(kept, manager.findWaveData(other))
        val unknown = AudioWaveData("/music/b.mp3", floatArrayOf(0.1f))
        // No wave is kept for b.mp3, so findWaveData hands back the same object it was given.
        assertSame(unknown, manager.findWaveData(unknown))
        assertNull(manager.createWaveData(null))
    }

    @Test
    fun rendererKeepsItsBarsWhenGivenNoDrawableWave() {
        val renderer = WaveBarRenderer()
        val bars = floatArrayOf(0.2f, 0.8f)
        renderer.setAmplitudes(bars)
        // The renderer stores its own copy, so later changes to bars do not reach it.
        assertNotSame(bars, renderer.amplitudes)
        renderer.setAmplitudes(floatArrayOf())
        renderer.setAmplitudes(floatArrayOf(0.3f, Float.NaN))
        renderer.setAmplitudes(null)
        // The empty, NaN and null inputs were all refused and the first bars stayed in place;
        // isValid also accepts those bars.
        assertArrayEquals(bars, renderer.amplitudes, 0f)
        assertTrue(AudioWaveManager.WaveDataLoader.isValid(bars))
    }
}
