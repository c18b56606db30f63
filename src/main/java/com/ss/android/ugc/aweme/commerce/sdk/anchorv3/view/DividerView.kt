/*
 * Draws one dashed line through the centre of the view, horizontal or vertical depending on
 * orientation. The paint is set up once in the constructor and reused for every draw.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DividerView : View {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
        /**
         * Converts dp to pixels using the display density; at density 2.0, 3.0dp gives 6px.
         */
        fun dp(context: Context, dp: Double): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
        }
    }

    /**
     * Defaults to vertical; any value other than HORIZONTAL draws a vertical line.
     */
    var orientation = LinearLayout.VERTICAL
    private val paint = Paint()
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.isAntiAlias = true
        paint.color = resources.getColor(2131624122)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = dp(context, 1.0)
        val radius = dp(context, 3.0)
        // Dashes and gaps are each 3dp long, and the 3dp phase starts the pattern at the beginning
        // of the first gap.
        paint.pathEffect = DashPathEffect(floatArrayOf(radius, radius, radius, radius), radius)
        // Renders the view on a software layer that uses this paint.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, redirect, false, 67158).isSupported) {
            return
        }
        if (orientation == LinearLayout.HORIZONTAL) {
            // Half the measured height centres the line vertically across the full width.
            val y = measuredHeight * 0.5f
            canvas.drawLine(0F, y, measuredWidth.toFloat(), y, paint)
        } else {
            val x = measuredWidth * 0.5f
            canvas.drawLine(x, 0F, x, measuredHeight.toFloat(), paint)
        }
    }
}
