/*
 * Draws a filled triangle that spans its bounds, with the point aimed up, down, left or right.
 * onMeasure records the size, and onDraw rebuilds one shared Path from that size on every pass.
 * None of the setters calls invalidate, so a change shows only on the next redraw.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 三角控件
 */
class DmtThreeAngleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Set in onMeasure from the measure specs and zero until it runs.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val paint: Paint
    private val path: Path
    /**
     * Direction code: 1 up, 2 down, 3 left, 4 right. Any other value leaves the path empty, so
     * nothing is drawn.
     */
    private var orientation = 1

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    public override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, patchRedirect, false, 173638).isSupported) {
            return
        }
        // The path is reused, so without this reset each draw would add another triangle to the
        // old outline.
        path.reset()
        // Example with a 40 by 20 view: the points are (0,20), (20,0), (40,20) and back to (0,20).
        // The repeated points add zero-length segments and don't change the shape.
        if (orientation == 1) {
            path.moveTo(0f, viewHeight.toFloat())
            // Integer halving: a 41-pixel width puts the apex at x 20, not 20.5.
            path.lineTo((viewWidth / 2).toFloat(), 0f)
            path.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
            path.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
            path.lineTo(0f, viewHeight.toFloat())
            path.lineTo(0f, viewHeight.toFloat())
        } else if (orientation == 2) {
            path.moveTo(0f, 0f)
            path.lineTo((viewWidth / 2).toFloat(), viewHeight.toFloat())
            path.lineTo(viewWidth.toFloat(), 0f)
            path.lineTo(0f, 0f)
        } else if (orientation == 3) {
            path.moveTo(viewWidth.toFloat(), 0f)
            path.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
            path.lineTo(0f, (viewHeight / 2).toFloat())
            path.lineTo(viewWidth.toFloat(), 0f)
        } else if (orientation == 4) {
            path.moveTo(0f, 0f)
            path.lineTo(viewWidth.toFloat(), (viewHeight / 2).toFloat())
            path.lineTo(0f, viewHeight.toFloat())
            path.lineTo(0f, 0f)
        }
        // The Paint's default fill style fills the shape and closes any open outline implicitly.
        canvas.drawPath(path, paint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, patchRedirect, false, 173636).isSupported) {
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the spec sizes directly as the drawing bounds.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * 圆角半径
     *
     * @param radius 圆角半径（像素）
     */
    fun setRoundRadius(radius: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(radius), this, patchRedirect, false, 173637).isSupported) {
            return
        }
        // CornerPathEffect rounds each triangle corner with the given radius in pixels.
        paint.pathEffect = CornerPathEffect(radius.toFloat())
    }

    /**
     * 背景色
     *
     * @param color 颜色值
     */
    fun setBgColor(color: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, patchRedirect, false, 173639).isSupported) {
            return
        }
        paint.color = color
    }

    /**
     * 方向
     *
     * @param orientation 1：尖角朝上 2：尖角朝下 3：尖角朝左 4：尖角朝右，默认 1
     */
    fun setOrientation(orientation: Int) {
        // Stored without invalidate; call it before the view first draws, or trigger a redraw
        // afterward.
        this.orientation = orientation
    }

    init {
        paint = Paint()
        paint.isAntiAlias = true
        path = Path()
    }
}
