/*
 * Draws one stroked circle centred in the view, with a radius and alpha that can vary for a
 * breathing effect. The size values live in the companion object and are shared by every instance,
 * and CirclePaintFactory reads them through Dimens. So XML attributes or a setter on one view
 * change them for all views. Each onDraw scales the stroke to the current radius, draws, and then
 * applies alphaForAnim. With breathing turned off, onDraw restores the default alpha and view
 * radius instead.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.entrance.icon

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.visionsearch.util.DpUtils

class VisionSearchIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var breatheAnimator : AnimatorSet? = null
    private var breatheEnabled = true
    /**
     * Starts from the shared viewRadius as it stands when this property is initialized, which is
     * before the init block reads attributes.
     */
    var radius = viewRadius
    var alphaForAnim = defaultAlpha

    /**
     * Created on first use and kept for the view's life, so later changes to shadowRadius do not
     * reach an existing Paint; strokeWidth is rewritten on every draw.
     */
    private val circlePaint: Lazy<Paint> = lazy(CirclePaintFactory)

    private fun getCirclePaint() : Paint {
        val patchRedirectResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 201988)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Paint
        }
        return this.circlePaint.value
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, patchRedirect, false, 201990).isSupported) {
            return
        }
        super.onDraw(canvas)
        if (!breatheEnabled) {
            alpha = defaultAlpha
            radius = viewRadius
        }
        // The stroke grows in proportion to the radius: with the default dimensions, radius
        // 16.765dp over view radius 14.5dp gives 5dp × 1.156, about 5.78dp.
        getCirclePaint().strokeWidth = radius / viewRadius * strokeWidth
        canvas.drawCircle((width / 2.0f), (height / 2.0f), radius, getCirclePaint())
        if (breatheEnabled) {
            alpha = alphaForAnim
        }
    }

    init {
        breatheEnabled = true
        // Software rendering is used so the shadow layer set on the Paint is drawn around the
        // circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (!PatchProxy.proxy(arrayOf(context, attrs), this, patchRedirect, false, 201991).isSupported && attrs != null) {
            // styleable indices: 0 max radius, 1 max stroke width, 2 view radius, 3 shadow radius, 4 stroke width
            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(2130772997, 2130773001, 2130773135, 2130773307, 2130773464))
            // Each dimension falls back to the current shared value when the attribute is absent,
            // and the value read replaces it for every instance.
            viewRadius = typedArray.getDimension(2, viewRadius)
            strokeWidth = typedArray.getDimension(4, strokeWidth)
            shadowRadius = typedArray.getDimension(3, shadowRadius)
            maxRadius = typedArray.getDimension(0, maxRadius)
            maxStrokeWidth = typedArray.getDimension(1, maxStrokeWidth)
            typedArray.recycle()
        }
    }

    class Dimens private constructor() {
        companion object {
            val strokeWidth: Float
                get() = VisionSearchIconView.strokeWidth

            val shadowRadius: Float
                get() = VisionSearchIconView.shadowRadius
        }
    }

    fun setViewRadius(radius: Float) {
        viewRadius = radius
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    fun setShadowRadius(radius: Float) {
        shadowRadius = radius
    }

    fun setMaxRadius(radius: Float) {
        maxRadius = radius
    }

    fun setMaxStrokeWidth(strokeWidth: Float) {
        maxStrokeWidth = strokeWidth
    }

    fun setEnableBreatheAnimation(enableAnimation: Boolean) {
        breatheEnabled = enableAnimation
    }

    fun setBreatheAnimationEnable(enable: Boolean) {
        breatheEnabled = enable
    }

    fun cancelBreatheAnimation() {
        breatheAnimator?.cancel()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        private var viewRadius = DpUtils.dpToPx(14.5).toFloat()
        private var strokeWidth = DpUtils.dpToPx(5.0).toFloat()
        private var shadowRadius = DpUtils.dpToPx(2.0).toFloat()
        private var maxRadius = DpUtils.dpToPx(16.765).toFloat()
        private var maxStrokeWidth = DpUtils.dpToPx(5.8).toFloat()
        const val defaultAlpha = 0.9f
        const val minAlpha = 0.75f
    }
}
