/*
 * Checks RepeatMusicPlayer under Robolectric. A shadow media player is given a duration for a
 * path, an activity is set up, and the player's listener collects every reported position while
 * the main looper runs on fake time. The first test checks three things: positions stay within a
 * one-second window that starts at the seek point, they fall back after the window's end, and they
 * stop once the activity is torn down. The second test checks the same fall-back when the window
 * runs past the end of the music.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The music cut's player plays the chosen part of the music over and over, and stops with the
 * activity.
 */
@RunWith(RobolectricTestRunner::class)
class RepeatMusicPlayerTest {

    @Test
    fun playsTheChosenPartOverAndOverUntilTheActivityGoes() {
        // The shadow player learns a source's duration only from this registration, so it must
        // come before the player opens the path; 60000 ms with no preparation delay leaves the
        // window 2000..3000 well inside the music.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val progress = mutableListOf<Int>()
        // As the assertions below read it, the third argument is the window length in ms, so after
        // seekTo(2000) every position must lie in 2000..3000.
        val player = RepeatMusicPlayer(controller.get(), "/music.mp3", 1000)
        player.listener = object : RepeatMusicPlayer.PlayerListener {
            override fun updateProgress(curProgress: Int) {
                progress += curProgress
            }
        }

        player.seekTo(2000)
        // 1600 ms of looper time is longer than one 1000 ms window, so at least one return to the
        // start must have been reported by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertTrue(progress.isNotEmpty())
        assertTrue(progress.all { it in 2000..3000 })
        // it came back to the start after the chosen second
        val top = progress.indexOf(progress.maxOrNull()!!)
        // A reading below 2600 after the highest one shows the position fell back, e.g. 3000
        // followed by 2050, rather than stopping at the window's end.
        assertTrue(progress.drop(top + 1).any { it < 2600 })

        // Tearing the activity down must stop the updates: the count taken here has to stay the
        // same through another 500 ms of looper time.
        controller.pause().stop().destroy()
        val heard = progress.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(heard, progress.size)
    }

    @Test
    fun aPartThatRunsPastTheEndOfTheMusicStartsOverToo() {
        // The music is 3000 ms, so a 1000 ms window from 2500 would run to 3500, past the end of
        // the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/short.mp3"), ShadowMediaPlayer.MediaInfo(3000, 0))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val progress = mutableListOf<Int>()
        val player = RepeatMusicPlayer(controller.get(), "/short.mp3", 1000)
        player.listener = object : RepeatMusicPlayer.PlayerListener {
            override fun updateProgress(curProgress: Int) {
                progress += curProgress
            }
        }

        player.seekTo(2500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // the music ended at 3 s, and the part played again from 2.5 s
        val top = progress.indexOf(progress.maxOrNull()!!)
        // After the top reading, a value under 2700 shows playback went back near 2500 instead of
        // staying at the music's 3000 ms end.
        assertTrue(progress.drop(top + 1).any { it < 2700 })
    }
}
