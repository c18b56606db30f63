/*
 * Anchors the action bubble to a FrameLayout that stands in as the help box. Dismiss and click
 * events are recorded in one list in the order they happen. The first child of the popup's content
 * row is clicked, and the test checks that the popup had closed before the click callback ran.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.app.Activity
import android.graphics.RectF
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The text sticker's action bubble shows over the sticker's help box; tapping its action takes
 * the bubble away before the callback is told.
 */
@RunWith(RobolectricTestRunner::class)
class BubblePopupTest {
    @Test
    fun actionDismissesTheBubbleBeforeTellingTheCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helpBox = FrameLayout(activity)
        activity.setContentView(helpBox)
        val events = mutableListOf<String>()
        // lateinit lets the callback refer to the bubble that is still being constructed; it is
        // read only when a click comes.
        lateinit var bubble: ActionBubble
        bubble = ActionBubble(helpBox, object : BubbleCallback {
            override fun onClick() {
                // isShowing is read at the moment of the click, so the event shows whether
                // dismissal had already happened.
                events += "click, showing=${bubble.isShowing}"
            }
        })
        bubble.listener = object : BubblePopup.BubbleListener {
            override fun onDismiss() {
                events += "dismiss"
            }
        }

        bubble.showHelpBox(helpBox, RectF(0f, 0f, 100f, 100f), 0, Gravity.TOP, 4f)
        assertTrue(bubble.isShowing)
        // Robolectric's application shadow keeps the most recent PopupWindow; its content is
        // expected to be a row whose first child is the action.
        val row = shadowOf(activity.application).latestPopupWindow.contentView as LinearLayout
        row.getChildAt(0).performClick()

        assertFalse(bubble.isShowing)
        // "dismiss" comes first and the click sees showing=false, which proves the popup was
        // dismissed before onClick was called.
        assertEquals(listOf("dismiss", "click, showing=false"), events)
    }
}
