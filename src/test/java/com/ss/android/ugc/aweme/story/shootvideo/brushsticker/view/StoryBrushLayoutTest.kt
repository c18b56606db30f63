/*
 * Wires a StoryBrushLayout to a BrushStickerController through BrushListenerImpl, with the
 * controller pointing back at the layout and a VideoEditor. It lays the layout out at exactly 100
 * by 200, the view size the controller is given. A down-move-up touch stroke must then leave the
 * controller with strokes and show the layout's cancel view. Three taps on the brush size button
 * must read back sizes 32, 8 and 16 in turn.
 */
package com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.BrushListenerImpl
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.BrushStickerController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryBrushLayoutTest {

    @Test
    fun strokeReachesEditorAndShowsUndoSizeButtonCycles() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = StoryBrushLayout(activity)
        val controller = BrushStickerController()
        controller.videoEditor = VideoEditor(activity.cacheDir.path)
        controller.brushLayout = layout
        controller.viewWidth = 100
        controller.viewHeight = 200
        layout.setStoryBrushListener(BrushListenerImpl(controller))
        // An exact measure and layout give the layout the same 100 by 200 the controller was told,
        // so the stroke from (50, 100) to (60, 110) lies inside it.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 100, 200)
        assertFalse(controller.hasStrokes())

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 100f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 110f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60f, 110f, 0))
        assertTrue(controller.hasStrokes())
        assertEquals(View.VISIBLE, layout.cancelView.visibility)

        // The size is read after each click, so the list holds the value each tap moves to, not
        // the starting one.
        val sizes = (1..3).map { layout.brushSizeButton.performClick(); controller.brushSize }
        assertEquals(listOf(32f, 8f, 16f), sizes)
    }
}
