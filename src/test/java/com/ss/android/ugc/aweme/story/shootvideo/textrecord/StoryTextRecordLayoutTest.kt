/*
 * Exercises StoryTextRecordLayout through its listener. Clicking the hint turns editing on, and
 * the background button advances the shared GradientPresets index and marks the layout edited. A
 * touch counts as a tap only when it barely moves and does not come within 500 ms of the previous
 * tap. Calls are recorded as strings, so their order is checked as well as their presence.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord

import android.app.Activity
import android.view.MotionEvent
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientPresets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryTextRecordLayoutTest {

    @Test
    fun hintStartsEditingButtonMovesGradientAndShortTouchTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // GradientPresets is a shared instance, so its index is reset to 0 to make the step to 1
        // predictable.
        GradientPresets.getInstance().index = 0
        val layout = StoryTextRecordLayout(activity)
        val calls = mutableListOf<String>()
        layout.listener = object : StoryTextRecordListener {
            override fun onTap() {
                calls += "tap"
            }

            override fun setEditing(editing: Boolean) {
                calls += "editing=$editing"
            }
        }
        // A new layout starts unedited.
        assertFalse(layout.edited)

        layout.hintView.performClick()
        layout.backgroundButton.performClick()
        assertEquals(1, GradientPresets.getInstance().index)
        assertTrue(layout.edited)

        // A 50 ms press that moves 2 by 1 pixels counts as a tap.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12f, 11f, 0))
        // A second tap within 500 ms of the first is dropped.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 70, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Only one editing call appears, so the background button does not itself report editing.
        assertEquals(listOf("editing=true", "tap"), calls)
    }

    @Test
    fun aShortSwipeIsNoTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = StoryTextRecordLayout(activity)
        val calls = mutableListOf<String>()
        layout.listener = object : StoryTextRecordListener {
            override fun onTap() {
                calls += "tap"
            }

            override fun setEditing(editing: Boolean) {
                calls += "editing=$editing"
            }
        }

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // A 190 pixel horizontal move within the same 50 ms is a swipe, so onTap is never called.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200f, 11f, 0))
        assertEquals(emptyList<String>(), calls)
    }
}
