/*
 * Exercises background creation in two ways: through styled views built from Robolectric attribute
 * sets, so no layout file is needed, and directly through BackgroundHelper.createBackground. The
 * third argument of createBackground decides whether a missing attribute set still gets the
 * default fill.
 */
package com.ss.android.ugc.tools.view.style

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import com.ss.android.ugc.tools.view.widget.AVEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Styled views take their background from the StyleView attributes: a shape in the given colour,
 * the grey_0 default only where asked for, and none when disabled.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun styledViewsGetAShapeInTheirColour() {
        // A red background plus view_circle should yield an oval shape whose fill is exactly
        // 0xffff0000, the parsed form of the colour string.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.background, "#ff0000")
            .addAttribute(R.attr.view_circle, "true")
            .build()
        val background = AVEditText(context, attrs).background as GradientDrawable
        assertEquals(GradientDrawable.OVAL, background.shape)
        assertEquals(0xffff0000.toInt(), background.color!!.defaultColor)
        // Built with no attributes at all, StyleLinearLayout still ends up with a shape
        // background.
        assertTrue(StyleLinearLayout(context).background is GradientDrawable)
    }

    @Test
    fun defaultFillOnlyWhereAskedAndNoneWhenDisabled() {
        assertNull(BackgroundHelper.createBackground(context, null, false))
        val fallback = BackgroundHelper.createBackground(context, null, true) as GradientDrawable
        assertEquals(context.resources.getColor(R.color.grey_0), fallback.color!!.defaultColor)
        val disabled = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.background, "#ff0000")
            .addAttribute(android.R.attr.enabled, "false")
            .build()
        // enabled=false overrides both a present colour and the default flag, so createBackground
        // gives null and StyleEditText keeps a background that is not a shape.
        assertNull(BackgroundHelper.createBackground(context, disabled, true))
        assertTrue(StyleEditText(context, disabled).background !is GradientDrawable)
    }
}
