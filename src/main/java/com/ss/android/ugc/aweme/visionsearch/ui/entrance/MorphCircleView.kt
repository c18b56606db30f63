package com.ss.android.ugc.aweme.visionsearch.ui.entrance

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The circle that carries the user from the vision-search button into the search page: drawn as
 * four cubic arcs through the arc points of this package, it changes from the button's radius to
 * the entrance's own.
 */
class MorphCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val path = Path()
    var radius = defaultRadius
        private set

    /** Grows (or shrinks) the circle from [startRadius] to [defaultRadius], then runs [onEnd]. */
    fun transition(startRadius: Float, onEnd: () -> Unit): AnimatorSet {
        visibility = VISIBLE
        val morph = ValueAnimator.ofFloat(startRadius, defaultRadius).setDuration(DURATION)
        morph.addUpdateListener {
            radius = it.animatedValue as Float
            invalidate()
        }
        return AnimatorSet().apply {
            play(morph)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = HorizontalArcPoints(0f, -radius, radius)
        val bottom = HorizontalArcPoints(0f, radius, radius)
        val left = VerticalArcPoints(-radius, 0f, radius)
        val right = VerticalArcPoints(radius, 0f, radius)
        path.reset()
        path.moveTo(top.centerPoint.x, top.centerPoint.y)
        path.cubicTo(top.rightPoint.x, top.rightPoint.y, right.topPoint.x, right.topPoint.y, right.centerPoint.x, right.centerPoint.y)
        path.cubicTo(right.bottomPoint.x, right.bottomPoint.y, bottom.rightPoint.x, bottom.rightPoint.y, bottom.centerPoint.x, bottom.centerPoint.y)
        path.cubicTo(bottom.leftPoint.x, bottom.leftPoint.y, left.bottomPoint.x, left.bottomPoint.y, left.centerPoint.x, left.centerPoint.y)
        path.cubicTo(left.topPoint.x, left.topPoint.y, top.leftPoint.x, top.leftPoint.y, top.centerPoint.x, top.centerPoint.y)
        path.close()
        canvas.save()
        canvas.translate(width / 2f, height / 2f)
        canvas.drawPath(path, paint)
        canvas.restore()
    }

    companion object {
        private const val DURATION = 300L

        /** Control points this far out along the tangents make cubic arcs follow a circle. */
        @JvmField
        val circleKappa = 0.5522848f

        /** The entrance circle's radius in px. */
        @JvmField
        var defaultRadius = 60f
    }
}
