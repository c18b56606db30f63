package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * The background a styled view asks for in its StyleView attributes: a shape filled with
 * android:background's colour, an oval (view_circle) or a rectangle with android:radius corners
 * (only the top two with view_part_circle). android:enabled false asks for none.
 */
object BackgroundHelper {

    /** The shared text style: white text with a soft shadow, readable over any background. */
    @JvmStatic
    fun style(textView: TextView) {
        textView.setTextColor(Color.WHITE)
        textView.setShadowLayer(2f, 0f, 1f, 0x66000000)
    }

    /**
     * Null when the attributes give no background colour, unless [useDefault], which fills the
     * shape with grey_0 then.
     */
    @JvmStatic
    fun createBackground(context: Context, attrs: AttributeSet?, useDefault: Boolean): Drawable? {
        var color: Int? = if (useDefault) context.resources.getColor(R.color.grey_0) else null
        var radius = 0f
        var isRound = false
        var isPartCircle = false
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.StyleView)
            if (!ta.getBoolean(R.styleable.StyleView_android_enabled, true)) {
                ta.recycle()
                return null
            }
            if (ta.hasValue(R.styleable.StyleView_android_background)) {
                color = ta.getColor(R.styleable.StyleView_android_background, 0)
            }
            radius = ta.getDimension(R.styleable.StyleView_android_radius, 0f)
            isRound = ta.getBoolean(R.styleable.StyleView_view_circle, false)
            isPartCircle = ta.getBoolean(R.styleable.StyleView_view_part_circle, false)
            ta.recycle()
        }
        val fill = color ?: return null
        val builder = ShapeBuilder.Factory.create().fillColor(fill)
        when {
            isRound -> builder.shapeType(GradientDrawable.OVAL)
            isPartCircle -> builder.cornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            else -> builder.cornerRadius(radius)
        }
        return builder.build()
    }

    /** Sets the background the attributes ask for; the view keeps its own when they give none. */
    @JvmStatic
    fun apply(view: View, attrs: AttributeSet?, useDefault: Boolean) {
        createBackground(view.context, attrs, useDefault)?.let { view.background = it }
    }

    @JvmStatic
    fun applyBackground(view: View, attrs: AttributeSet?) = apply(view, attrs, false)
}
