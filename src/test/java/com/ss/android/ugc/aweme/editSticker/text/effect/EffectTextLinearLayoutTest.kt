/*
 * Writes a 4 by 4 PNG into the activity cache and gives its path to a non-editable
 * EffectTextLinearLayout as a text config's background. The main looper is idled so the fields are
 * built, then the single field's margin, focusability and decoded quad selectors are checked. A
 * second test measures a ScaledFrameLayout that holds a fixed-size child under AT_MOST specs.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextBgConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.aweme.feed.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A moment's styled title: each text field is laid out by its config, read-only, over its decoded background. */
@RunWith(RobolectricTestRunner::class)
class EffectTextLinearLayoutTest {
    @Test
    fun fieldsTakeTheirConfigAndBackground() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bg = File(activity.cacheDir, "bg.png")
        // A real PNG is written so the background decode has a file to read; its pixels do not
        // matter.
        bg.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // editable is set to false before the config is applied, and the field built from the
        // config is expected to be non-focusable.
        val layout = EffectTextLinearLayout(activity).apply { editable = false }
        layout.setInnerLayoutConfig(InnerEffectTextLayoutConfig(textConfigs = listOf(
            InnerEffectTextConfig(marginStart = 7, bgConfigs = listOf(InnerEffectTextBgConfig(bgName = bg.path))))))
        // Idling runs any work posted to the main looper, and editTextList is read only after
        // that.
        shadowOf(Looper.getMainLooper()).idle()

        val field = layout.editTextList.single().editText as EffectEditText
        // single() fails unless exactly one field was built; marginStart 7 appears as leftMargin
        // under a left-to-right layout.
        assertEquals(7, (field.layoutParams as LinearLayout.LayoutParams).leftMargin)
        assertFalse(field.isFocusable)
        // the background is decoded off the main thread
        LocalServer.waitFor { field.quadSelectors.isNotEmpty() }
        // One background config gives exactly one quad selector.
        assertEquals(1, field.quadSelectors.size)
    }

    /** The scaled frame wraps its child and scales its height: sizes, not the parent's specs. */
    @Test
    fun scaledFrameMeasuresItsChildScaled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = ScaledFrameLayout(activity).apply { scale = 0.5f }
        frame.addView(View(activity), FrameLayout.LayoutParams(100, 200))

        // The AT_MOST bounds are larger than the child, so the measured size must come from the
        // child rather than from the specs.
        frame.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))

        // Width keeps the child's 100, and height is 200 times 0.5, also 100. No state bits are
        // set, so the raw values equal the sizes.
        assertEquals(100, frame.measuredWidthAndState)
        assertEquals(100, frame.measuredHeightAndState)
    }
}
