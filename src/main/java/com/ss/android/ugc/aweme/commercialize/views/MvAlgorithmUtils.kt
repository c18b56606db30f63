package com.ss.android.ugc.aweme.commercialize.views

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * The grow animation of an ad's action button: the button ([view]) widens and heightens, its
 * label ([textView]) grows, and its background turns from [fromColor] to [toColor], with the
 * update listeners of this package applying each frame.
 */
class MvAlgorithmUtils(val view: View, val textView: TextView) {

    /** Paints [target] with a rounded background of [color], [radius] dp round. */
    fun applyAnimatedValue(color: Int, radius: Float, target: View) {
        val background = target.background as? GradientDrawable ?: GradientDrawable().also { target.background = it }
        background.setColor(color)
        background.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, target.resources.displayMetrics)
    }

    fun grow(toWidth: Int, toHeight: Int, toTextSizePx: Float, fromColor: Int, toColor: Int, duration: Long): AnimatorSet {
        val width = ValueAnimator.ofInt(view.layoutParams.width.coerceAtLeast(0), toWidth).apply { addUpdateListener(WidthAnimListener(this@MvAlgorithmUtils)) }
        val height = ValueAnimator.ofInt(view.layoutParams.height.coerceAtLeast(0), toHeight).apply { addUpdateListener(HeightAnimListener(this@MvAlgorithmUtils)) }
        val textWidth = ValueAnimator.ofInt(textView.layoutParams.width.coerceAtLeast(0), toWidth).apply { addUpdateListener(TextWidthAnimListener(this@MvAlgorithmUtils)) }
        val textSize = ValueAnimator.ofFloat(textView.textSize, toTextSizePx).apply { addUpdateListener(TextSizeAnimListener(this@MvAlgorithmUtils)) }
        val color = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply { addUpdateListener(AnimUpdateListener(this@MvAlgorithmUtils)) }
        return AnimatorSet().apply {
            playTogether(width, height, textWidth, textSize, color)
            this.duration = duration
            start()
        }
    }
}
