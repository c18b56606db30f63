package com.ss.android.ugc.aweme.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.facebook.drawee.controller.AbstractDraweeController

/**
 * A list holder bound to one item whose cover may be animated (a dynamic cover). The animation
 * plays only while the holder is attached, animation is enabled and the cover is dynamic.
 */
abstract class AnimatedViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), AttachableAnimatedView {
    @JvmField
    var item: T? = null

    lateinit var mCoverView: SmartImageView

    @JvmField
    protected var mIsDynamicCover: Boolean = false

    private var attached = false
    private var animationEnabled = true

    /** Binds [data], shown at [position]; the base keeps it as [item]. */
    open fun bindData(data: T?, position: Int) {
        item = data
    }

    override fun setAttached(attached: Boolean) {
        this.attached = attached
    }

    override fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    override fun releaseAnimation() {
        stopAnimation()
        animationEnabled = false
    }

    /** Plays the cover animation that has just loaded, if it may play now. */
    protected fun playCoverAnimation() {
        if (attached && animationEnabled) {
            startAnimation()
        }
    }

    override fun startAnimation() {
        if (mIsDynamicCover) {
            coverAnimatable()?.takeIf { !it.isRunning }?.start()
        }
    }

    override fun stopAnimation() {
        coverAnimatable()?.takeIf { it.isRunning }?.stop()
    }

    private fun coverAnimatable() =
        if (!::mCoverView.isInitialized) null else (mCoverView.controller as? AbstractDraweeController<*, *>)?.animatable
}
