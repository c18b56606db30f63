/*
 * Lays out the preview on every animation frame. It takes the animated value as the preview's
 * height and derives the width and position from it. It then reports the rectangle to the
 * controller and to MultiEditSizeStore.
 */
package com.ss.android.ugc.gamora.editor.preview

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.adaptation.util.AdaptationUtils
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog.MultiEditSizeStore

class PreviewSizeAnimationListener(
    private val controller: PreviewController,
    private val reverse: Boolean,
    private val width: Int,
    private val height: Int,
    private val scale: Float,
    private val containerWidth: Int,
    private val containerHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this, patchRedirect, false, 205806).isSupported) {
            return
        }
        var fraction = animation.animatedFraction
        // With reverse set, the fraction runs from 1 down to 0, so the top offset shrinks over the
        // animation.
        fraction = if (reverse) 1f - fraction else fraction
        val v = animation.animatedValue as Float
        // width, left and top of the preview area
        val rect = if(controller.needsNavBarOffset(width, height)) {
            val bottomOffset = AdaptationUtils.getBottomOffset()
            val rectWidth = scale * v
            // The width is scale times the height, centred in the container, and the top grows
            // with the fraction; for example, a 1080x2000 container, scale 0.5, v 1200,
            // bottomOffset 100 and fraction 0.25 give width 600, left 240 and top 475.
            floatArrayOf(rectWidth, (containerWidth - rectWidth) / 2f,
                (containerHeight - bottomOffset) * fraction)
        } else {
            val rectWidth = scale * v
            floatArrayOf(rectWidth, (containerWidth - rectWidth) / 2f, 0f)
        }
        val left = rect[1].toInt()
        val top = rect[2].toInt()
        // toInt truncates, so fractional pixels are dropped.
        val previewWidth = rect[0].toInt()
        val previewHeight = v.toInt()
        controller.sizeController.layout(left, top, previewWidth, previewHeight)
        controller.sizeChangedCallback(left, top, previewWidth, previewHeight)
        controller.updateTopOffset(v * 1f / width, left, top)
        MultiEditSizeStore.setPrimaryRect(left, top, previewWidth, previewHeight)
    }

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null
    }
}
