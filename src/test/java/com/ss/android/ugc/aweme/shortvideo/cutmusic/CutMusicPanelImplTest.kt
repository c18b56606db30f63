/*
 * Builds a CutMusicPanelImpl inside a FrameLayout on a bare activity and records the progress
 * values its listener reports while scrolling and when scrolling ends. Each panel test shows 15000
 * ms to use out of a 60000 ms music and lays the container out at 400 by 800 pixels. It then
 * drives the scroll strip with synthetic touches or sets progress directly. The wave view's start
 * and length place the used part as fractions of its width. A separate test checks that
 * BubbleTextView measures to fit text set after its first layout.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The music cut panel over a one-minute music, 15 s to use: dragging its strip chooses the start,
 * a tap on the time ends the choice and closes the panel.
 */
@RunWith(RobolectricTestRunner::class)
class CutMusicPanelImplTest {
    private val scrolled = mutableListOf<Int>()
    private val ended = mutableListOf<Int>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val panel = CutMusicPanelImpl(container, object : CutMusicPanel.Listener {
        override fun onScrolling(progress: Int) {
            scrolled += progress
        }

        override fun onScrollEnd(progress: Int) {
            ended += progress
        }
    })

    /**
     * Measures and lays out the container at exactly 400 by 800 so child widths are known, then
     * idles the looper to run anything posted during layout.
     */
    private fun layout() {
        container.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        container.layout(0, 0, 400, 800)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends one single-pointer touch at x, with y fixed at 10, down time and event time both now,
     * and no meta state.
     */
    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
    }

    @Test
    fun dragChoosesStartAndTapOnTimeEndsIt() {
        panel.show(15000, 60000, 0)
        layout()
        val strip = container.findViewById<DmtCutMusicScrollView>(R.id.cut_music_scroll)
        // A quarter of the strip's width stands for 60000 / 4 = 15000 ms of the music, which is
        // the value the release reports.
        val quarter = strip.width / 4f

        touch(strip, MotionEvent.ACTION_DOWN, quarter)
        touch(strip, MotionEvent.ACTION_MOVE, quarter)
        // Down and move report nothing; the start is reported only when the finger is lifted.
        assertTrue(scrolled.isEmpty())
        touch(strip, MotionEvent.ACTION_UP, quarter)
        assertEquals(listOf(15000), scrolled)

        panel.setProgress(30000)
        val wave = container.findViewById<MusicWaveView>(R.id.cut_music_wave)
        // Progress 30000 of 60000 puts the used part's start at half the wave's width, and 15000
        // of 60000 makes its length a quarter.
        assertEquals(wave.width / 2, wave.start)
        assertEquals(wave.width / 4, wave.length)
        // The time label shows the progress as minutes and seconds.
        assertEquals("0:30", container.findViewById<TextView>(R.id.cut_music_time).text.toString())

        container.findViewById<TextView>(R.id.cut_music_time).performClick()
        assertEquals(listOf(30000), ended)
        // Tapping the time reports the current 30000 ms as the end and removes the panel's view
        // from the container, and a later hide then returns false.
        assertEquals(0, container.childCount)
        assertFalse(panel.hide())
    }

    @Test
    fun usedPartStopsAtTheMusicEnd() {
        panel.show(15000, 60000, 0)
        layout()
        panel.setProgress(54000)
        // From 54000 only 60000 - 54000 = 6000 ms are left, a tenth of the music, so the length
        // shrinks from a quarter to a tenth of the width.
        val wave = container.findViewById<MusicWaveView>(R.id.cut_music_wave)
        // only the last 6 s of the music are left to use
        assertEquals(wave.width / 10, wave.length)
    }

    @Test
    fun bubbleGrowsToATimeSetAfterItWasLaidOut() {
        val bubble = BubbleTextView(activity)
        bubble.setAttribute(BubbleTextView.BubbleAttribute().apply { padding = 8; margin = 4; angleHeight = 6; textSize = 20 })
        container.addView(bubble, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        layout()
        // With no text yet, the bubble lays out at zero width.
        assertEquals(0, bubble.width)

        bubble.setText("0:15")
        layout()
        // Once text is set and the container is laid out again, the bubble must grow, which shows
        // that it measures again after its first layout.
        assertTrue(bubble.width > 24)
        assertTrue(bubble.height > 0)
    }
}
